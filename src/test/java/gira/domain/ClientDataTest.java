/*
 * Checks that domain objects survive a Simple XML write-then-read cycle through one shared
 * Persister. It also checks that Gson, limited to exposed fields, leaves the password out of JSON.
 * roundTrip writes to a string and reads it back as the value's runtime class, so each assertion
 * compares against a fresh copy rather than the original object.
 */
package gira.domain;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gira.domain.param.ProductParam;
import gira.domain.pojo.Address;
import gira.domain.product.ItemPro;

import java.io.StringWriter;
import java.util.Date;
import java.util.TreeSet;

import org.junit.Test;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ClientDataTest {

	private final Serializer serializer = new Persister();

	/**
	 * Reading with value.getClass() returns the same concrete type that was written, which is why
	 * the unchecked cast to T holds.
	 */
	private <T> T roundTrip(T value) throws Exception {
		StringWriter writer = new StringWriter();
		serializer.write(value, writer);
		@SuppressWarnings("unchecked")
		T read = (T) serializer.read(value.getClass(), writer.toString());
		return read;
	}

	private static Location location(long id, String name) {
		Location location = new Location();
		location.setId(id);
		location.setName(name);
		return location;
	}

	@Test
	public void itemProTravelsAsXmlWithLocationsAndTimes() throws Exception {
		ItemPro item = new ItemPro();
		item.setId(9);
		item.setName("黄鹤楼");
		item.setDescription("登楼");
		item.setStartTime(new Date(1000L));
		item.getLocations().add(location(1, "南门"));
		item.getLocations().add(location(2, "北门"));

		ItemPro read = roundTrip(item);
		assertEquals(9, read.getId());
		assertEquals("黄鹤楼", read.getName());
		assertEquals("登楼", read.getDescription());
		assertEquals(new Date(1000L), read.getStartTime());
		// The end time was never set, so it must come back null instead of a default date.
		assertNull(read.getEndTime());
		// A TreeSet sorts the "id+name" strings, so the assertion holds whatever order the
		// locations come back in. For example, id 1 and 南门 give "1南门".
		TreeSet<String> names = new TreeSet<String>();
		for (Location location : read.getLocations())
			names.add(location.getId() + location.getName());
		assertEquals("[1南门, 2北门]", names.toString());
	}

	@Test
	public void userAndParamsTravelAsXml() throws Exception {
		// initialize fills the argument's null fields, so the address and other defaults exist
		// before writing and must survive the trip.
		User user = new User().initialize(new User());
		user.setId(3);
		user.setName("王五");
		user.setBirthdayTimeMillis(5000L);
		Organization org = new Organization();
		org.setId(8);
		org.setName("江城旅行社");
		user.setOrganization(org);
		User read = roundTrip(user);
		// User equality is by id, so this only shows the id came back; the field checks that
		// follow cover the rest.
		assertEquals(user, read);
		assertEquals("王五", read.getName());
		assertEquals("未指定城市", read.getAddress().getCity());
		assertEquals(new Date(5000L), read.getBirthday());
		assertEquals("江城旅行社", read.getOrgName());

		ProductParam param = new ProductParam();
		param.setMinDayNum(2);
		param.setCategoryId(4);
		ProductParam readParam = roundTrip(param);
		assertEquals(Integer.valueOf(2), readParam.getMinDayNum());
		assertEquals(Integer.valueOf(4), readParam.getCategoryId());

		assertEquals("南门", roundTrip(location(1, "南门")).getName());
	}

	@Test
	public void jsonCarriesOnlyExposedFields() {
		User user = new User();
		user.setId(3);
		user.setName("王五");
		user.setPassword("secret");
		Address address = new Address();
		address.setCity("武汉");
		user.setAddress(address);
		Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		String json = gson.toJson(user);
		// Passing json as the message prints the whole payload if the password leaks.
		assertFalse(json, json.contains("secret"));
		User read = gson.fromJson(json, User.class);
		assertEquals(3, read.getId());
		assertEquals("王五", read.getName());
		assertEquals("武汉", read.getAddress().getCity());
	}
}
