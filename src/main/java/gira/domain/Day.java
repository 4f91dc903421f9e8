/*
 * A travel day: an optional date and its items, each read from XML when present and exposed to
 * Gson.
 */
package gira.domain;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 行程中的一天
 */
@Root
public class Day extends GiraObject {

	@Expose
	@Element(required = false)
	private Date travelDate;

	@Expose
	@ElementList(required = false)
	private List<Item> items = new ArrayList<Item>();

	public Date getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(Date travelDate) {
		this.travelDate = travelDate;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	/**
	 * 当天每个项目的地点
	 */
	public List<Location> getLocations() {
		// Builds a new list on each call; locations shared by several items repeat.
		List<Location> locations = new ArrayList<Location>();
		for (Item item : items) {
			locations.addAll(item.getLocations());
		}
		return locations;
	}
}
