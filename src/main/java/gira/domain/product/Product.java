/*
 * Describes a travel product: its dates, prices and length, its local agency contacts, and its
 * links to plans, categories, organizations, regions, daily schedules, journeys, providers and
 * traveler types. Identity rests on the id alone. Several read-only getters turn the items of
 * every DayPro into display text. getItemByType gathers the names of one item type into a
 * comma-terminated list, and the getItem methods count or classify those names. Most collection
 * getters are left out of Struts JSON output, while the text getters are not.
 */
package gira.domain.product;

import gira.domain.GiraObject;
import gira.domain.Journey;
import gira.domain.Organization;
import gira.domain.ServiceProvider;
import gira.domain.User;
import gira.domain.place.Region;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.struts2.json.annotations.JSON;

public class Product extends GiraObject {

	public static final int STATUS_SLEEP = 1;
	public static final int STATUS_AWAKE = 0;

	/**
	 * 出发日期
	 */
	private Date startDate;

	/**
	 * 结束日期
	 */
	private Date endDate;

	/**
	 * 成人价，单位：元
	 */

	private Double adultPrice;

	/**
	 * 儿童价格，单位：元
	 */

	private Double childPrice;

	/**
	 * 基本的儿童产品价，单位：元
	 */

	private Double baseChildPrice;

	/**
	 * 基本的成人产品价，单位：元
	 */

	private Double baseAdultPrice;

	/**
	 * 产品天数
	 */

	private int numberOfDays;

	/**
	 * 产品晚数
	 */

	private int numberOfNights;

	/**
	 * 服务标准
	 */

	private String serviceStandard;

	/**
	 * 本地地接旅行社名称
	 */

	private String localAgencyName;

	/**
	 * 本地地接旅行社电话
	 */

	private String localAgencyTelephone;

	/**
	 * 本地地接旅行社地址
	 */

	private String localAgencyAddress;

	/**
	 * 本地地接旅行社联系人
	 */

	private String localAgencyLinkman;

	/**
	 * 产品对应的计划
	 */

	private Set<TravelPlan> travelPlans = new HashSet<TravelPlan>();

	/**
	 * 产品对应的分类
	 */

	private Set<Category> categories = new HashSet<Category>();

	/**
	 * 产品发起者
	 */

	private Organization publisher;

	/**
	 * 成员
	 */

	private Set<Organization> objects = new HashSet<Organization>();

	/**
	 * 哪个出发地的产品。
	 */

	private Region departureRegion;

	/**
	 * 产品国家、城市、区域
	 */

	private Set<ProductRegion> productRegions = new HashSet<ProductRegion>();

	/**
	 * Days of the product, whose items getItemByType walks; the setter may store null here, which
	 * the scan tolerates.
	 */
	private Set<DayPro> dayPros = new HashSet<DayPro>();

	/**
	 * 产品元数据
	 */

	private Set<ProductMeta> productMetas = new HashSet<ProductMeta>();

	/**
	 * 旅行模板，日程信息存储在Journey中
	 */
	private Set<Journey> journeys = new HashSet<Journey>();

	/**
	 * ServiceProvider
	 */
	private Set<ServiceProvider> serviceProviders = new HashSet<ServiceProvider>();

	/**
	 * operator
	 */
	private User operator;

	/**
	 * 区域
	 */
	private Set<Region> regions;

	/**
	 * 产品可视等级，默认为0
	 * 
	 */
	private int publicLevel;

	/**
	 * 产品计划份数
	 * 
	 */
	private int planNumber;

	/**
	 * TravelerType
	 */
	private Set<TravelerType> travelerTypes = new HashSet<TravelerType>();

	/**
	 * 产品代号
	 */
	private String code;

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Double getAdultPrice() {
		return adultPrice;
	}

	public void setAdultPrice(Double adultPrice) {
		this.adultPrice = adultPrice;
	}

	public Double getChildPrice() {
		return childPrice;
	}

	public void setChildPrice(Double childPrice) {
		this.childPrice = childPrice;
	}

	public Double getBaseChildPrice() {
		return baseChildPrice;
	}

	public void setBaseChildPrice(Double baseChildPrice) {
		this.baseChildPrice = baseChildPrice;
	}

	public Double getBaseAdultPrice() {
		return baseAdultPrice;
	}

	public void setBaseAdultPrice(Double baseAdultPrice) {
		this.baseAdultPrice = baseAdultPrice;
	}

	public int getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(int numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	public int getNumberOfNights() {
		return numberOfNights;
	}

	public void setNumberOfNights(int numberOfNights) {
		this.numberOfNights = numberOfNights;
	}

	public int getPublicLevel() {
		return publicLevel;
	}

	public void setPublicLevel(int publicLevel) {
		this.publicLevel = publicLevel;
	}

	public int getPlanNumber() {
		return planNumber;
	}

	public void setPlanNumber(int planNumber) {
		this.planNumber = planNumber;
	}

	public String getServiceStandard() {
		return serviceStandard;
	}

	public void setServiceStandard(String serviceStandard) {
		this.serviceStandard = serviceStandard;
	}

	public String getLocalAgencyName() {
		return localAgencyName;
	}

	public void setLocalAgencyName(String localAgencyName) {
		this.localAgencyName = localAgencyName;
	}

	public String getLocalAgencyTelephone() {
		return localAgencyTelephone;
	}

	public void setLocalAgencyTelephone(String localAgencyTelephone) {
		this.localAgencyTelephone = localAgencyTelephone;
	}

	public String getLocalAgencyAddress() {
		return localAgencyAddress;
	}

	public void setLocalAgencyAddress(String localAgencyAddress) {
		this.localAgencyAddress = localAgencyAddress;
	}

	public String getLocalAgencyLinkman() {
		return localAgencyLinkman;
	}

	public void setLocalAgencyLinkman(String localAgencyLinkman) {
		this.localAgencyLinkman = localAgencyLinkman;
	}

	@JSON(serialize = false)
	public Set<TravelPlan> getTravelPlans() {
		return travelPlans;
	}

	public void setTravelPlans(Set<TravelPlan> travelPlans) {
		this.travelPlans = travelPlans;
	}

	@JSON(serialize = false)
	public Set<Category> getCategories() {
		return categories;
	}

	public void setCategories(Set<Category> categories) {
		this.categories = categories;
	}

	public Organization getPublisher() {
		return publisher;
	}

	public void setPublisher(Organization publisher) {
		this.publisher = publisher;
	}

	@JSON(serialize = false)
	public Set<Organization> getObjects() {
		return objects;
	}

	/**
	 * Builds a comma-led id list with the publisher first, then each member organization:
	 * publisher 7 with member 3 gives ",7,3". Members come in set iteration order, and a null
	 * publisher throws a NullPointerException.
	 */
	public String getOrgInfo() {
		String orginfo = "";
		orginfo += "," + this.getPublisher().getId();
		if (this.getObjects() != null) {
			for (Organization cur : this.getObjects()) {
				orginfo += "," + cur.getId();
			}
		}
		return orginfo;
	}

	public void setObjects(Set<Organization> objects) {
		this.objects = objects;
	}

	@JSON(serialize = false)
	public Region getDepartureRegion() {
		return departureRegion;
	}

	public void setDepartureRegion(Region departureRegion) {
		this.departureRegion = departureRegion;
	}

	@JSON(serialize = false)
	public Set<ProductMeta> getProductMetas() {
		return productMetas;
	}

	public void setProductMetas(Set<ProductMeta> productMetas) {
		this.productMetas = productMetas;
	}

	@JSON(serialize = false)
	public Set<DayPro> getDayPros() {
		return dayPros;
	}

	public void setDayPros(Set<DayPro> dayPros) {
		this.dayPros = dayPros;
	}

	@JSON(serialize = false)
	public Set<ProductRegion> getProductRegions() {
		return productRegions;
	}

	public void setProductRegions(Set<ProductRegion> productRegions) {
		this.productRegions = productRegions;
	}

	/**
	 * Any two Product instances with the same id are equal, including subclasses, whatever their
	 * other fields hold.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj != null && obj instanceof Product
				&& getId() == ((Product) obj).getId();
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits and adds 527, so id 5 hashes to 532; the result depends
		// only on the id, consistent with equals.
		return (int) (id ^ (id >>> 32)) + 527;
	}

	@JSON(serialize = false)
	public Set<Journey> getJourneys() {
		return journeys;
	}

	public void setJourneys(Set<Journey> journeys) {
		this.journeys = journeys;
	}

	/**
	 * 返回类型为 1 的旅行模板，没有时返回 null
	 */
	@JSON(serialize = false)
	public Journey getJourneyTemplate() {
		// The journeys sit in a hash set, so when several have type 1, which one is returned is
		// not fixed. A null journey set throws.
		Journey journey = null;
		for (Iterator<Journey> iterator = getJourneys().iterator(); iterator
				.hasNext();) {
			journey = iterator.next();
			if (journey.getType() == 1) {
				return journey;
			}
		}
		return null;
	}

	/**
	 * Collects, across every day, the names of items whose type equals itemType, each followed by
	 * a comma: matches A and B give "A,B,", and no match gives "". Null day or item sets are
	 * skipped, and the order follows set iteration.
	 */
	@JSON(serialize = false)
	public String getItemByType(int itemType) {
		String content = "";
		if (this.dayPros != null) {
			for (Iterator<DayPro> iterator = this.dayPros.iterator(); iterator
					.hasNext();) {
				DayPro day = iterator.next();
				Set<ItemPro> items = day.getItemPros();
				if (items != null) {
					for (ItemPro item : items) {
						if (item.getType() == itemType) {
							content += item.getName() + ",";
						}
					}
				}
			}
		}
		return content;
	}

	@JSON(serialize = false)
	public String getItemTravel() {
		// Item names A and B give 景点2个(A,B,).
		String all = this.getItemByType((int) ItemPro.ITEM);
		// split drops trailing empty strings, so "A,B," gives a count of 2; "" counts none.
		int count = all.isEmpty() ? 0 : all.split(",").length;
		return "景点" + count + "个(" + all + ")";
	}

	@JSON(serialize = false)
	public String getItemEat() {
		String all = this.getItemByType((int) ItemPro.ITEM_EAT);
		// Splitting "" yields one empty string, which matches nothing, so a product with no eating
		// items gives 含0正0早.
		String[] tem = all.split(",");
		int breakfast = 0;
		int dinner = 0;
		// A name counts once toward lunch-or-dinner even if it holds both words, and it can also
		// count toward breakfast.
		for (String eat : tem) {
			if (eat.contains("早餐")) {
				breakfast++;
			}
			if (eat.contains("中餐") || eat.contains("晚餐")) {
				dinner++;
			}
		}
		return "含" + dinner + "正" + breakfast + "早";
	}

	@JSON(serialize = false)
	public String getItemEnt() {
		return this.getItemByType((int) ItemPro.ITEM_ENTERTAINMENT);
	}

	@JSON(serialize = false)
	public String getItemLiv() {
		String all = this.getItemByType((int) ItemPro.ITEM_LIVE);
		// The night count comes from numberOfNights, not from how many lodging items are listed.
		return "共"+this.numberOfNights + "晚，分别是："+all;
	}
	@JSON(serialize = false)
	public String getItemShop() {
		String all = this.getItemByType((int) ItemPro.ITEM_SHOPPING);
		// Uses the same count rule as getItemTravel: shops A and B give 进店2个(A,B,).
		int count = all.isEmpty() ? 0 : all.split(",").length;
		return "进店"+count+"个("+all+")";
	}
	
	@JSON(serialize = false)
	public String getItemTraffic() {
		String all = this.getItemByType((int) ItemPro.ITEM_TRAFFICE);
		String biginfo="";
		String smallinfo="";
		String big = "";
		String small = "";
		String[] tem = all.split(",");
		// Each name adds its vehicle word once per keyword it contains, with no separator, so two
		// flights give 飞机飞机. Planes, trains and ships count as long-distance, cars as local.
		for (String traffic : tem) {
			if (traffic.contains("飞机")) {
				big="大交通";
				biginfo+="飞机";
			}
			if(traffic.contains("火车")){
				big="大交通";
				biginfo+="火车";
			}
			if (traffic.contains("汽车")) {
				small="小交通";
				smallinfo+="汽车";
			}
			if(traffic.contains("轮船")){
				big="大交通";
				biginfo+="轮船";
			}
		}
		String result = "";
		if(big.trim().length()>0){
			result=big+"有:"+biginfo;
		}
		// The comma is added only when a long-distance part came first. Names "飞机X" and "汽车Y" give
		// 大交通有:飞机,小交通有:汽车, and no match gives an empty string.
		if(small.trim().length()>0){
			result+=(result.length()>0 ? "," : "")+small+"有:"+smallinfo;
		}
		return result;
	}

	@JSON(serialize = false)
	public Set<ServiceProvider> getServiceProviders() {
		return serviceProviders;
	}

	public String getServiceProvidersShortName() {
		String s;
		if (this.getServiceProviders() == null) {
			s = "";
		} else {
			Iterator<ServiceProvider> iterator = this.getServiceProviders()
					.iterator();
			// Takes the first provider the set yields, so with several providers the chosen short
			// name is not fixed; a null or empty set gives "".
			if (iterator.hasNext()) {
				ServiceProvider sp = iterator.next();
				s = sp.getShortName();
			} else {
				s = "";
			}
		}
		return s;
	}

	public String getHavePlan() {
		// Three plans give 有3个, and a null or empty set gives 无.
		if (this.getTravelPlans() != null && this.getTravelPlans().size() > 0) {
			return "有" + this.getTravelPlans().size() + "个";
		}
		return "无";
	}

	public void setServiceProviders(Set<ServiceProvider> serviceProviders) {
		this.serviceProviders = serviceProviders;
	}

	public User getOperator() {
		return operator;
	}

	public void setOperator(User operator) {
		this.operator = operator;
	}

	/**
	 * Unlike the other collections, regions starts as null, so callers must check it before use.
	 */
	public Set<Region> getRegions() {
		return regions;
	}

	public void setRegions(Set<Region> regions) {
		this.regions = regions;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Set<TravelerType> getTravelerTypes() {
		return travelerTypes;
	}

	public void setTravelerTypes(Set<TravelerType> travelerTypes) {
		this.travelerTypes = travelerTypes;
	}

}
