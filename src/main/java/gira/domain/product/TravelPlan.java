package gira.domain.product;

import gira.domain.GiraObject;

/**
 * 旅行计划
 */
public class TravelPlan extends GiraObject {
}
