/*
 * A journey as an ordered list of days, read from XML and exposed to Gson.
 */
package gira.domain;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 行程，按天记录日程；类型为 1 的是产品的旅行模板
 */
@Root
public class Journey extends GiraObject {

	@Expose
	@ElementList(required = false)
	private List<Day> days = new ArrayList<Day>();

	public List<Day> getDays() {
		return days;
	}

	public void setDays(List<Day> days) {
		this.days = days;
	}

	/**
	 * 行程中每一天的地点
	 */
	public List<Location> getLocations() {
		// Collects each day's locations, item by item, into a new list; duplicates are kept.
		List<Location> locations = new ArrayList<Location>();
		for (Day day : days) {
			locations.addAll(day.getLocations());
		}
		return locations;
	}
}
