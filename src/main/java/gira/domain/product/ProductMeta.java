package gira.domain.product;

import gira.domain.GiraObject;

/**
 * 产品元数据
 */
public class ProductMeta extends GiraObject {
}
