package gira.domain.product;

/**
 * 线路分类
 */
public class PrivateCategory extends Category {
}
