/*
 * Holds a trip order: this Order subclass adds a day count, contract and team codes, a child
 * count, the local and group agencies, and links to a team, a travel plan, order travelers and
 * tourist users. All state is held in plain get/set pairs. The four association getters are marked
 * so the Struts2 JSON plugin leaves them out, which limits serialized output to the scalar fields
 * and the two agencies.
 */
package gira.domain.order;

import gira.domain.Organization;
import gira.domain.Team;
import gira.domain.User;
import gira.domain.product.TravelPlan;

import java.util.HashSet;
import java.util.Set;

import org.apache.struts2.json.annotations.JSON;

/**
 * 出团单
 */
public class TripOrder extends Order {

	/**
	 * 天数
	 */
	private int numberOfDay;
	
	/**
	 * 结算购合同编码
	 */
	private String contractCode;
	/**
	 * 组团社团号
	 */
	private String teamCode;
	
	/**
	 * 儿童人数
	 */
	private int childNumber;
	/**
	 * 地接社
	 */
	private Organization localAgency;
	/**
	 * 组团社
	 */
	private Organization groupAgency;
	
	/**
	 * 团
	 */
	private Team team;
	
	/**
	 * 旅行计划
	 */
	private TravelPlan travelPlan;
	/**
	 * 订单游客
	 */
	private Set<OrderTraveler> orderTravelers = new HashSet<OrderTraveler>();
	/**
	 * 游客信息
	 */
	private Set<User> tourists = new HashSet<User>();
	
	public String getContractCode() {
		return contractCode;
	}
	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}
	public String getTeamCode() {
		return teamCode;
	}
	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}
	
	
	public int getChildNumber() {
		return childNumber;
	}
	public void setChildNumber(int childNumber) {
		this.childNumber = childNumber;
	}
	
	public Organization getLocalAgency() {
		return localAgency;
	}
	public void setLocalAgency(Organization localAgency) {
		this.localAgency = localAgency;
	}
	
	public Organization getGroupAgency() {
		return groupAgency;
	}
	public void setGroupAgency(Organization groupAgency) {
		this.groupAgency = groupAgency;
	}
	
	/**
	 * Excluded from JSON output, like the travel plan and both sets below, so serializing an order
	 * does not walk into these related objects.
	 */
	@JSON(serialize=false)
	public Team getTeam() {
		return team;
	}
	public void setTeam(Team team) {
		this.team = team;
	}
	
	@JSON(serialize=false)
	public TravelPlan getTravelPlan() {
		return travelPlan;
	}
	public void setTravelPlan(TravelPlan travelPlan) {
		this.travelPlan = travelPlan;
	}
	
	/**
	 * Both sets start empty, so a new order returns an empty set here rather than null until a
	 * setter replaces it.
	 */
	@JSON(serialize=false)
	public Set<OrderTraveler> getOrderTravelers() {
		return orderTravelers;
	}
	
	public void setOrderTravelers(Set<OrderTraveler> orderTravelers) {
		this.orderTravelers = orderTravelers;
	}
	
	@JSON(serialize=false)
	public Set<User> getTourists() {
		return tourists;
	}
	
	/**
	 * Replaces the whole set reference, null included; getTourists then returns whatever was
	 * passed.
	 */
	public void setTourists(Set<User> tourists) {
		this.tourists = tourists;
	}
	
	public int getNumberOfDay() {
		return numberOfDay;
	}
	public void setNumberOfDay(int numberOfDay) {
		this.numberOfDay = numberOfDay;
	}
	
}
