/*
 * getParent is excluded from Struts JSON output, so serializing one organization does not walk its
 * parent chain.
 */
package gira.domain;

import org.apache.struts2.json.annotations.JSON;

/**
 * 组织机构，上级机构为 parent，顶级机构没有上级。
 */
public class Organization extends GiraObject {

	private Organization parent;

	@JSON(serialize = false)
	public Organization getParent() {
		return parent;
	}

	public void setParent(Organization parent) {
		this.parent = parent;
	}
}
