package gira.domain.order;

import gira.domain.GiraObject;

/**
 * 订单游客
 */
public class OrderTraveler extends GiraObject {
}
