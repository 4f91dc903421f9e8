package gira.domain;

import org.simpleframework.xml.Root;

/**
 * 地点
 */
@Root
public class Location extends GiraObject {
}
