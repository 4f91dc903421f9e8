package gira.domain.product;

import gira.domain.GiraObject;

/**
 * 产品区域
 */
public class ProductRegion extends GiraObject {
}
