package gira.domain;

/**
 * 行程，类型为 1 的是产品的旅行模板
 */
public class Journey extends GiraObject {
}
