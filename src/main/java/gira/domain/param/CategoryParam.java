/*
 * Builds an HQL filter for category queries from optional description, parent and organization
 * criteria. Callers run begin() to reset the clause and fill params, read getHQLCondition() and
 * getParams(), then call end() to clear every field for reuse.
 */
package gira.domain.param;

import gira.domain.Organization;
import gira.domain.PageParam;
import gira.domain.product.Category;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;

/**
 * 过滤条件类
 */
public class CategoryParam extends PageParam {

	private String description = "";		//描述
	private Category parent = null;		//父亲
	private Organization org = null;		//组织

	public CategoryParam() {
		this.hql = "";
		this.params = new HashMap<String, Object>();
	}

	@Override
	public String getHQLCondition() {
		return hql;
	}

	/**
	 * Appends one " and" clause per set criterion and binds its named parameter, returning null;
	 * calling it again without begin() appends duplicate clauses. Description matches as a
	 * substring, so "tea" binds "%tea%". The org field is bound under the name "organization".
	 */
	@JSON(serialize = false)
	@Override
	public Object getObject() {
		if (description != null && description.length() > 0) {
			hql += " and model.description like :description";
			params.put("description", "%" + description + "%");
		}
		if(parent!=null){
			hql+=" and model.parent =:parent";
			params.put("parent", parent);
		}
		if(org!=null){
			hql+=" and model.organization =:organization";
			params.put("organization", org);
		}
		return null;
	}

	@Override
	public void begin() {
		// The always-true 1=1 lets every criterion start with " and".
		this.hql = "where 1=1";
		this.params = new HashMap<String, Object>();
		this.getObject();
	}

	@Override
	public void end() {
		this.hql = "";
		this.params = null;
		this.description = "";
		this.parent=null;
		this.org = null;
	}

	@JSON(serialize = false)
	@Override
	public Map<String, Object> getParams() {
		return this.params;
	}

	@Override
	public String toString() {
		return "CategoryParam [description=" + description
				 + ", parent=" + parent + "]";
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Category getParent() {
		return parent;
	}

	public void setParent(Category parent) {
		this.parent = parent;
	}

	public Organization getOrg() {
		return org;
	}

	public void setOrg(Organization org) {
		this.org = org;
	}

}
