/*
 * Tests the query-parameter builders. Each begin() turns the fields that are set into an HQL
 * condition starting "where 1=1" plus a map of named parameters, and end() clears the condition,
 * the map and some fields. Each test calls begin() again after changing fields, so the expected
 * strings also show which clauses are rebuilt, added or dropped and in what order.
 */
package gira.domain.param;

import static org.junit.Assert.*;

import gira.domain.Organization;
import gira.domain.product.Category;
import gira.domain.product.PrivateCategory;
import gira.domain.product.Product;

import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class ParamTest {

	private static Organization org(long id, Organization parent) {
		Organization org = new Organization();
		org.setId(id);
		org.setParent(parent);
		return org;
	}

	@Test
	public void categoryParam() {
		CategoryParam param = new CategoryParam();
		Category parent = new Category();
		param.setDescription("海");
		param.setParent(parent);
		param.begin();
		// Text matched with like is bound wrapped in % (海 becomes %海%), while an entity such as
		// parent is bound as is.
		assertEquals("where 1=1 and model.description like :description and model.parent =:parent",
				param.getHQLCondition());
		assertEquals(Map.of("description", "%海%", "parent", parent), param.getParams());
		// end resets the condition to "" and the map to null, and also drops the parent reference.
		param.end();
		assertEquals("", param.getHQLCondition());
		assertNull(param.getParams());
		assertNull(param.getParent());
	}

	@Test
	public void loginRoleParamFiltersStatusUnlessNull() {
		LoginRoleParam param = new LoginRoleParam();
		param.setName("admin");
		param.begin();
		assertEquals("where 1=1 and model.name=:name and model.status=:status", param.getHQLCondition());
		// An unset status is bound as 0. After setStatus(null) the equality test is replaced by a
		// literal status>=0 with no parameter.
		assertEquals(Map.of("name", "admin", "status", 0), param.getParams());
		param.setStatus(null);
		param.begin();
		assertEquals("where 1=1 and model.name=:name and model.status>=0", param.getHQLCondition());
	}

	@Test
	public void orderAndTripOrderParams() {
		TripOrderParam param = new TripOrderParam();
		param.setName("海滨");
		param.setStatus(2);
		param.setTeamCode("T1");
		param.begin();
		// Clauses come in the builder's order, name, status, teamCode, each with its own named
		// parameter.
		assertEquals("where 1=1 and model.name like :name and model.status =:status and model.teamCode like :teamCode",
				param.getHQLCondition());
		assertEquals(Map.of("name", "%海滨%", "status", 2, "teamCode", "%T1%"), param.getParams());
		param.end();
		// end also cleared name, status and teamCode, so rebuilding gives only "where 1=1".
		param.begin();
		assertEquals("where 1=1", param.getHQLCondition());
	}

	@Test
	public void organizationParamIdOverridesParent() {
		OrganizationParam param = new OrganizationParam();
		param.setParent(org(3, null));
		param.setId(5L);
		param.begin();
		// A set id overrides the parent: id 5 is written into the query as a literal that matches
		// the organization itself or its direct children, and no parameter is bound.
		assertEquals("where 1=1 and ( model.id=5 or model.parent.id=5 ) and model.status>=0", param.getHQLCondition());
		assertTrue(param.getParams().isEmpty());
		// Id 1 takes another path: only top-level organizations (parent is null) match. The parent
		// field is still ignored, and the name is now bound as a like parameter.
		param.setId(1L);
		param.setName("东");
		param.begin();
		assertEquals("where 1=1 and model.parent is null and model.name like:name and model.status>=0",
				param.getHQLCondition());
		assertEquals("%东%", param.getParams().get("name"));
		// end cleared id and name, so after setting the parent again only the parent clause
		// remains, placed after the status clause.
		param.end();
		Organization parent = org(3, null);
		param.setParent(parent);
		param.begin();
		assertEquals("where 1=1 and model.status>=0 and model.parent=:parent", param.getHQLCondition());
		assertEquals(Map.of("parent", parent), param.getParams());
	}

	@Test
	public void productParamVisibilityByLoginOrganization() {
		ProductParam param = new ProductParam();
		Organization parent = org(2, null);
		Organization loginOrg = org(7, parent);
		PrivateCategory line = new PrivateCategory();
		param.setMinPrice(100.0);
		param.setLoginOrg(loginOrg);
		param.setPrivateCategory(line);
		param.begin();
		// The login organization 7 and its parent 2 decide visibility. Level 0 products must be
		// published by 7, level 1 products by 7 or 2, and level 3 products are visible to all. The
		// private category must be among the product's categories.
		assertEquals("where 1=1 and model.adultPrice>=:minPrice and model.status>=0"
				+ " and ((model.publicLevel=0 and model.publisher=:publisher) or (model.publicLevel=1 and (model.publisher=:publisher or model.publisher=:parentOrg)) or model.publicLevel=3)"
				+ " and ( :privateCategory in elements(model.categories))", param.getHQLCondition());
		assertEquals(Map.of("minPrice", 100.0, "publisher", loginOrg, "parentOrg", parent, "privateCategory", line),
				param.getParams());

		// An explicit publicLevel replaces the visibility clause with a direct level and publisher
		// filter.
		param.setPublicLevel(1);
		param.begin();
		assertTrue(param.getHQLCondition().contains(" and model.publicLevel=:publicLevel and model.publisher=:publisher"));
		// An explicit publisher replaces that filter as well, and publicLevel is no longer bound.
		param.setPublisher(parent);
		param.begin();
		assertTrue(param.getHQLCondition().contains(" and model.publisher=:publisher and"));
		assertFalse(param.getParams().containsKey("publicLevel"));
		param.end();
		param.begin();
		// end kept minPrice, so 100.0 is bound again on the next begin().
		assertEquals(100.0, param.getParams().get("minPrice"));
	}

	@Test
	public void travelPlanParamOrdersByDate() {
		TravelPlanParam param = new TravelPlanParam();
		Product product = new Product();
		Date date = new Date(0);
		param.setTravelDate(date);
		param.setProduct(product);
		param.begin();
		// Sorting by travel date is added after all the filters.
		assertEquals("where 1=1 and model.travelDate =:travelDate and model.product =:product and model.status>=0"
				+ " order by model.travelDate", param.getHQLCondition());
		assertEquals(Map.of("travelDate", date, "product", product), param.getParams());
		param.end();
		// end drops the product reference.
		assertNull(param.getProduct());
	}

	@Test
	public void userParamPrefixesEntity() {
		UserParam param = new UserParam();
		Organization org = org(4, null);
		param.setName("李");
		param.setOrganization(org);
		param.setUserType(2);
		param.begin();
		// userType 2 prefixes the query with the Tourist entity. The organization clause matches
		// users of the organization or of its direct children.
		assertEquals("from Tourist model where 1=1 and model.name like:name and model.status>=0"
				+ " and ( model.organization=:organization or model.organization.parent=:organization )",
				param.getHQLCondition());
		assertEquals(Map.of("name", "%李%", "organization", org), param.getParams());
		// With flag 1 and userType 0 the entity is User, and the name is bound without %
		// wildcards.
		param.setFlag(1);
		param.setUserType(0);
		param.begin();
		assertTrue(param.getHQLCondition().startsWith("from User model where 1=1"));
		assertEquals("李", param.getParams().get("name"));
	}
}
