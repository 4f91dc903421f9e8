/*
 * Tests Product's summary getters. They group the ItemPros of every DayPro by item type into
 * display strings such as sights, meals, lodging, traffic, shopping and entertainment. Further
 * getters summarise organization ids, the template journey, travel plans and service providers,
 * and one check covers id-based equality.
 */
package gira.domain.product;

import static org.junit.Assert.*;

import gira.domain.Journey;
import gira.domain.Organization;
import gira.domain.ServiceProvider;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class ProductTest {

	/**
	 * The counter is static and never reset, so each item gets a distinct id across all tests in
	 * this class.
	 */
	private static long ids;

	private static ItemPro item(long type, String name) {
		ItemPro item = new ItemPro();
		item.setId(++ids);
		// The type constants are passed as long and narrowed to int for setType.
		item.setType((int) type);
		item.setName(name);
		return item;
	}

	private static DayPro day(ItemPro... items) {
		DayPro day = new DayPro();
		Collections.addAll(day.getItemPros(), items);
		return day;
	}

	@Test
	public void itemSummariesCoverEveryDay() {
		Product product = new Product();
		product.setNumberOfNights(1);
		product.getDayPros().add(day(item(ItemPro.ITEM, "黄鹤楼"), item(ItemPro.ITEM_EAT, "早餐"),
				item(ItemPro.ITEM_TRAFFICE, "飞机")));
		product.getDayPros().add(day(item(ItemPro.ITEM, "东湖"), item(ItemPro.ITEM_EAT, "晚餐"),
				item(ItemPro.ITEM_LIVE, "江景酒店"), item(ItemPro.ITEM_TRAFFICE, "旅游汽车"),
				item(ItemPro.ITEM_ENTERTAINMENT, "汉秀")));
		String travel = product.getItemTravel();
		// Only the count (2) and each sight name followed by a comma are checked, not the order of
		// the names.
		assertTrue(travel, travel.startsWith("景点2个(") && travel.contains("黄鹤楼,") && travel.contains("东湖,"));
		// Of the two meals, 早餐 counts as a breakfast and 晚餐 as a main meal, giving 1 and 1.
		assertEquals("含1正1早", product.getItemEat());
		// The night count comes from numberOfNights, not from the number of lodging items; the
		// hotel names follow, each with a trailing comma.
		assertEquals("共1晚，分别是：江景酒店,", product.getItemLiv());
		assertEquals("进店0个()", product.getItemShop());
		// Flights are listed under long-distance traffic, while the 旅游汽车 item is reported as 汽车
		// under local traffic.
		assertEquals("大交通有:飞机,小交通有:汽车", product.getItemTraffic());
		assertEquals("汉秀,", product.getItemEnt());
	}

	@Test
	public void relatedSummariesAndEquality() {
		Product product = new Product();
		product.setId(5);
		Organization publisher = new Organization();
		publisher.setId(3);
		Organization member = new Organization();
		member.setId(7);
		product.setPublisher(publisher);
		product.getObjects().add(member);
		// The publisher id comes first, then each object id, each preceded by a comma: 3 and 7
		// give ",3,7".
		assertEquals(",3,7", product.getOrgInfo());

		assertNull(product.getJourneyTemplate());
		Journey plain = new Journey();
		Journey template = new Journey();
		template.setType(1);
		product.getJourneys().add(plain);
		product.getJourneys().add(template);
		// The template is the journey whose type is 1, not simply the first journey in the list.
		assertSame(template, product.getJourneyTemplate());

		assertEquals("无", product.getHavePlan());
		product.getTravelPlans().add(new TravelPlan());
		// No travel plans reads as 无; otherwise the count is shown, here 有1个.
		assertEquals("有1个", product.getHavePlan());

		assertEquals("", product.getServiceProvidersShortName());
		ServiceProvider provider = new ServiceProvider();
		provider.setShortName("江城");
		product.setServiceProviders(Set.of(provider));
		assertEquals("江城", product.getServiceProvidersShortName());

		Product same = new Product();
		same.setId(5);
		assertEquals(product, same);
		assertEquals(product.hashCode(), same.hashCode());
	}
}
