/*
 * Turns optional organization search criteria into an HQL condition and named parameters for
 * listing organizations. begin() starts from "where 1=1" with a new map and calls getObject(),
 * which appends one " and" clause per set criterion. getHQLCondition() and getParams() return the
 * result, and end() resets all fields. An id criterion selects an organization together with its
 * direct children, and it takes precedence over parent.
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
public class OrganizationParam extends PageParam {

	private Long id = null;
	private String uuid = "";
	private String name = "";
	private String props = "";
	private Integer status = null;
	private String comments = "";
	private String tag = "";
	private Organization parent = null;

	public OrganizationParam() {
		this.hql = "";
		this.params = new HashMap<String, Object>();
	}

	
	@Override
	public String toString() {
		return "OrganizationParam [uuid=" + uuid + ", name=" + name + ",props=" + props
				+ ", status=" + status + ", comments=" + comments + ",tag="+tag
				+ ", hql=" + hql + ", params=" + params + "]";
	}


	@Override
	public String getHQLCondition() {
		return hql;
	}

	@JSON(serialize = false)
	@Override
	public Object getObject() {
		if (id != null) {
			// Clears the parent field so the parent clause below is skipped; the cleared value
			// persists until setParent is called again.
			parent = null;
			// id 1 selects the top-level organizations
			if (id == 1L) {
				hql += " and model.parent is null";
			} else {
				// The id is written into the query text rather than bound. For id 5 this appends "
				// and ( model.id=5 or model.parent.id=5 )", matching organization 5 and those
				// whose parent is 5.
				hql += " and ( model.id=" + id + " or model.parent.id="+ id+" )";
			}
			
		}
		if (uuid != null && uuid.length() > 0) {
			hql += " and model.uuid=:uuid";
			params.put("uuid", uuid);
		}
		if (name != null && name.length() > 0) {
			// Substring match: name "east" binds "%east%".
			hql += " and model.name like:name";
			params.put("name", "%"+name+"%");
		}
		if (props != null && props.length() > 0) {
			hql += " and model.props=:props";
			params.put("props", props);
		}
		// A null status, the default here, still excludes negative statuses through "status>=0".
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
		if (parent != null) {
			hql += " and model.parent=:parent";
			params.put("parent", parent);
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
		this.id = null;
		this.uuid = "";
		this.name = "";
		this.props = "";
		this.status = null;
		this.comments = "";
		this.tag = "";
		this.parent =null;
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


	public String getProps() {
		return props;
	}

	public void setProps(String props) {
		this.props = props;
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

	public void setId(Long id) {
		this.id = id;
	}

	public void setParent(Organization parent) {
		this.parent = parent;
	}
}
