/*
 * An item of a day with the set of its locations.
 */
package gira.domain;

import com.google.gson.annotations.Expose;

import java.util.HashSet;
import java.util.Set;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 行程中一天里的一个项目
 */
@Root
public class Item extends GiraObject {

	/**
	 * Neither Location nor GiraObject defines equals, so only the very same object counts as a
	 * duplicate; iteration order is unspecified.
	 */
	@Expose
	@ElementList(required = false)
	private Set<Location> locations = new HashSet<Location>();

	public Set<Location> getLocations() {
		return locations;
	}

	public void setLocations(Set<Location> locations) {
		this.locations = locations;
	}
}
