package gira.domain.place;

import gira.domain.GiraObject;

/**
 * 区域：国家、城市或地区
 */
public class Region extends GiraObject {
}
