/*
 * Models one scheduled entry within a day of a travel product: its time span, description,
 * locations, price, reminder lead time and all-day flag. Start and end times are held as Date
 * values but travel through XML as millisecond properties, where -1 stands for an absent time.
 * Gson writes only the fields marked @Expose, and the Struts JSON output leaves out the location
 * set. equals and hashCode work on field values. Product reads these items through DayPro to build
 * its per-type text summaries.
 */
package gira.domain.product;

import com.google.gson.annotations.Expose;

import gira.domain.GiraObject;
import gira.domain.Location;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.struts2.json.annotations.JSON;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 行程中的一个项目（景点、吃、住、交通、购物、娱乐）。
 */
@Root
public class ItemPro extends GiraObject implements Cloneable {

	/**
	 * 交通
	 */
	public static final long ITEM_TRAFFICE = 3;
	/**
	 * 住宿
	 */
	public static final long ITEM_LIVE = 2;
	/**
	 * 吃
	 */
	public static final long ITEM_EAT = 1;
	/**
	 * 景点
	 */
	public static final long ITEM = 0;

	/**
	 * 购物
	 */
	public static final long ITEM_SHOPPING =4;
	
	/**
	 * 娱乐
	 */
	public static final long ITEM_ENTERTAINMENT=5;
	
	/**
	 * 每日产品
	 */
	private DayPro dayPro;

	/**
	 * 开始时间
	 */
	private Date startTime;

	/**
	 * 结束时间
	 */

	private Date endTime;
	/**
	 * 说明
	 */
	@Element(required = false)
	@Expose
	private String description;

	/**
	 * item地点
	 */
	@ElementList(inline = true, type = Location.class, required = false)
	@Expose
	private Set<Location> locations = new HashSet<Location>();
	
	/**
	 * 价格
	 */
	private double price;
	
	/**
	 * 提醒(单位是分钟)
	 * 
	 */
	@Element(required = false)
	@Expose
	private int remindMinutes;

	/**
	 * 全天行程标志
	 */
	private boolean allDayFlag;

	/**
	 * 每日产品
	 * @return
	 */
	public DayPro getDayPro() {
		return dayPro;
	}

	public void setDayPro(DayPro dayPro) {
		this.dayPro = dayPro;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * A null start time is written as -1, so the XML element is always present; a start 1000 ms
	 * past the epoch is written as 1000.
	 */
	@Element
	public long getStartTimeMillis() {
		Date date = getStartTime();
		return date == null ? -1 : date.getTime();
	}

	@Element
	public void setStartTimeMillis(long startTimeMillis) {
		// -1 means no value and leaves the current start time as it is, rather than clearing it to
		// null.
		if (startTimeMillis != -1) {
			setStartTime(new Date(startTimeMillis));
		}
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	/**
	 * The end time follows the same -1 rule as the start time, in both directions.
	 */
	@Element
	public long getEndTimeMillis() {
		Date date = getEndTime();
		return date == null ? -1 : date.getTime();
	}
	@Element
	public void setEndTimeMillis(long endTimeMillis) {
		if (endTimeMillis != -1) {
			setEndTime(new Date(endTimeMillis));
		}
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	@JSON(serialize=false)
	public Set<Location> getLocations() {
		return locations;
	}
	public void setLocations(Set<Location> locations) {
		this.locations = locations;
	}

	/**
	 * Mixes every field except the id, using the 31 multiplier, 1231 or 1237 for the boolean and
	 * the price folded from its 64 bits. The value changes whenever a field or the location set
	 * changes, so an item must not be modified while it sits in a hash set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (allDayFlag ? 1231 : 1237);
		result = prime * result + ((dayPro == null) ? 0 : dayPro.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
		result = prime * result
				+ ((locations == null) ? 0 : locations.hashCode());
		long temp;
		temp = Double.doubleToLongBits(price);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + remindMinutes;
		result = prime * result
				+ ((startTime == null) ? 0 : startTime.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so an instance of a subclass never equals an ItemPro.
		if (getClass() != obj.getClass())
			return false;
		ItemPro other = (ItemPro) obj;
		// The id is compared here but not hashed; equal objects still share a hash because every
		// hashed field is also compared.
		if (id != other.getId())
			return false;
		if (this.allDayFlag != other.allDayFlag)
			return false;
		if (dayPro == null) {
			if (other.dayPro != null)
				return false;
		} else if (!dayPro.equals(other.dayPro))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (endTime == null) {
			if (other.endTime != null)
				return false;
		} else if (!endTime.equals(other.endTime))
			return false;
		if (locations == null) {
			if (other.locations != null)
				return false;
		} else if (!locations.equals(other.locations))
			return false;
		// Comparing raw bits makes NaN equal to NaN and tells 0.0 apart from -0.0, which matches
		// the bits used in hashCode.
		if (Double.doubleToLongBits(price) != Double
				.doubleToLongBits(other.price))
			return false;
		if (remindMinutes != other.remindMinutes)
			return false;
		if (startTime == null) {
			if (other.startTime != null)
				return false;
		} else if (!startTime.equals(other.startTime))
			return false;
		return true;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	/**
	 * 提前多少时间提醒。默认值为0，不提醒. 单位分钟。表示提前多长时间推送提醒消息
	 * 
	 * @return
	 */
	public int getRemindMinutes() {
		return remindMinutes;
	}

	/**
	 * 提前多少时间提醒。默认值为0，不提醒. 单位分钟。表示提前多长时间推送提醒消息
	 * 
	 * @param remindMinutes
	 */
	public void setRemindMinutes(int remindMinutes) {
		this.remindMinutes = remindMinutes;
	}

	/**
	 * 全天行程标志。默认是 false
	 * 
	 * @return
	 */
	public boolean getAllDayFlag() {
		return allDayFlag;
	}

	/**
	 * 全天行程标志。默认是 false
	 * 
	 * @param allDayFlag
	 */
	public void setAllDayFlag(boolean allDayFlag) {
		this.allDayFlag = allDayFlag;
	}

	/**
	 * Made public so callers can copy an item; the result is whatever the superclass clone
	 * returns.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
