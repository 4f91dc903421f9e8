/*
 * Builds an HQL filter and its named parameters for login role queries from uuid, name, status,
 * comments, tag and organization. begin() resets the clause to "where 1=1", starts a new parameter
 * map and calls getObject() to append criteria. Callers then read getHQLCondition() and
 * getParams(), and end() restores the defaults. Before begin() the condition is the empty string
 * set by the constructor.
 */
package gira.domain.param;

import gira.domain.Organization;
import gira.domain.PageParam;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;

/**
 * 过滤条件类
 */
public class LoginRoleParam extends PageParam {

	private String uuid = "";
	private String name = "";
	/**
	 * Defaults to 0 rather than null, so an untouched instance still filters on status 0; only an
	 * explicit null switches to the "status>=0" range.
	 */
	private Integer status = 0;
	private String comments = "";
	private String tag = "";
	private Organization organization = null;		//组织
	
	public LoginRoleParam() {
		this.hql = "";
		this.params = new HashMap<String, Object>();
	}
	
	
	@Override
	public String toString() {
		return "LoginRoleParam [uuid=" + uuid + ", name=" + name
				+ ", status=" + status + ", comments=" + comments + ",tag="+tag
				+ ", hql=" + hql + ", params=" + params + "]";
	}


	@Override
	public String getHQLCondition() {
		return hql;
	}

	/**
	 * Each non-empty string adds an exact-match clause whose parameter key equals the field name.
	 * For example, a fresh instance with name "admin" yields "where 1=1 and model.name=:name and
	 * model.status=:status" with params {name=admin, status=0}.
	 */
	@JSON(serialize = false)
	@Override
	public Object getObject() {
		if (uuid != null && uuid.length() > 0) {
			hql += " and model.uuid=:uuid";
			params.put("uuid", uuid);
		}
		if (name != null && name.length() > 0) {
			hql += " and model.name=:name";
			params.put("name", name);
		}
		if (status != null ) {
			hql += " and model.status=:status";
			params.put("status", status);
		} else {
			hql += " and model.status>=0";
		}
		if (comments != null && comments.length() > 0) {
			hql += " and model.comments=:comments";
			params.put("comments", comments);
		}
		if (tag != null && tag.length() > 0) {
			hql += " and model.tag=:tag";
			params.put("tag", tag);
		}
		if(organization!=null){
			hql+=" and model.organization=:organization";
			params.put("organization", organization);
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
		this.uuid = "";
		this.name = "";
		// Status goes back to 0, not null, so the next query again filters on status 0.
		this.status = 0;
		this.comments = "";
		this.tag = "";
		this.organization=null;
	}

	@JSON(serialize = false)
	@Override
	public Map<String, Object> getParams() {
		return this.params;
	}

	
	public String getUuid() {
		return uuid;
	}


	public void setUuid(String uuid) {
		this.uuid = uuid;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getComments() {
		return comments;
	}


	public void setComments(String comments) {
		this.comments = comments;
	}


	public String getTag() {
		return tag;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}


	public Integer getStatus() {
		return status;
	}


	public void setStatus(Integer status) {
		this.status = status;
	}

	@JSON(serialize = false)
	public Organization getOrganization() {
		return organization;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}
	
}
