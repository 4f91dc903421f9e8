/*
 * Collects optional order search criteria (name, organization, status, type, creator) and turns
 * them into an HQL where-fragment plus named parameters. begin() sets the clause to "where 1=1",
 * makes a new map and calls getObject() to append a clause for each criterion that is set.
 * getHQLCondition() and getParams() then expose the result, and end() clears everything.
 */
package gira.domain.param;

import gira.domain.Organization;
import gira.domain.PageParam;
import gira.domain.User;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;

/**
 * 过滤条件类
 */
public class OrderParam extends PageParam {

	private String name = "";			//描述
	private Integer status = null;		//状态
	private Integer type = null;		//类型
	private User creator = null;		//订单发起者
	private Organization organization = null;		//组织
	
	public OrderParam() {
		this.hql = "";
		this.params = new HashMap<String, Object>();
	}

	@Override
	public String getHQLCondition() {
		return hql;
	}

	/**
	 * Name matches as a substring and the other criteria match exactly; null or empty criteria add
	 * nothing. With name "bj" and status 2 the result is "where 1=1 and model.name like :name and
	 * model.status =:status" with params {name=%bj%, status=2}. A second call without begin()
	 * appends the clauses again.
	 */
	@JSON(serialize = false)
	@Override
	public Object getObject() {
		if (name != null && name.length() > 0) {
			hql += " and model.name like :name";
			params.put("name", "%" + name + "%");
		}
		if(organization!=null){
			hql+=" and model.organization =:organization";
			params.put("organization", organization);
		}
		if(status!=null){
			hql+=" and model.status =:status";
			params.put("status", status);
		}
		if(type!=null){
			hql+=" and model.type =:type";
			params.put("type", type);
		}
		if(creator!=null){
			hql+=" and model.creator =:creator";
			params.put("creator", creator);
		}
		
		return null;
	}

	@Override
	public void begin() {
		this.hql = "where 1=1";
		this.params = new HashMap<String, Object>();
		this.getObject();
	}

	@Override
	public void end() {
		this.hql = "";
		this.params = null;
		this.name = "";
		// Status and type reset to null, so a reused instance adds no clause for them.
		this.status = null;
		this.type = null;
		this.creator = null;
		this.organization = null;
	}

	@JSON(serialize = false)
	@Override
	public Map<String, Object> getParams() {
		return this.params;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public User getCreator() {
		return creator;
	}

	public void setCreator(User creator) {
		this.creator = creator;
	}

	public Organization getOrganization() {
		return organization;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}

	@Override
	public String toString() {
		return "OrderParam [name=" + name + ", status=" + status + ", type="
				+ type + ", creator=" + creator + ", organization="
				+ organization + "]";
	}
	
}
