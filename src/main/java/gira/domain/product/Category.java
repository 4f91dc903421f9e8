package gira.domain.product;

import gira.domain.GiraObject;

/**
 * 产品分类
 */
public class Category extends GiraObject {
}
