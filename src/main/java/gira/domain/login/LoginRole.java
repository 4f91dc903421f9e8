/*
 * A role keeps its permits as a flat set and as a tree built from that set, along with its
 * organization and the logins that hold it.
 */
package gira.domain.login;

import gira.domain.Organization;

import java.util.Set;

import org.apache.struts2.json.annotations.JSON;

/**
 * 系统角色类
 * 角色权限树，是角色权限列表的完整表示，通过permitsToTree方法由permits构建
 * 
 *
 */
public class LoginRole extends LoginObject {
	public static final int STATUS_UNKNOWN = 0;
	public static final int STATUS_DISABLED = 1;
	public static final int STATUS_ENABLED = 2;

	private Organization organization; // 组织机构
	private Set<Permit> permits; // 角色的权限列表
	private PermitTree permitTree;
	private Set<Login> logins;
	
	public LoginRole() {
	}
	
	public PermitTree getPermitTree() {
		return permitTree;
	}

	public void permitsToTree() {
		// Rebuilds permitTree from the current permits, so call it after setPermits, which leaves
		// the old tree in place; null permits give a null tree.
		PermitTreeUtil util = new PermitTreeUtil();
		this.setPermitTree(util.constructPermitTree(this.getPermits()));
	}

	public void setPermitTree(PermitTree permitTree) {
		this.permitTree = permitTree;
	}

	@JSON(serialize=false)
	public Set<Permit> getPermits() {
		return permits;
	}

	public void setPermits(Set<Permit> permits) {
		this.permits = permits;
	}

	@JSON(serialize=false)
	public Set<Login> getLogins() {
		return logins;
	}

	public void setLogins(Set<Login> logins) {
		this.logins = logins;
	}

	@JSON(serialize=false)
	public Organization getOrganization() {
		return organization;
	}

	public String getCreateUser()
	{
		// Returns the organization's name, or an empty string when none is set.
		return organization==null?"":this.getOrganization().getName();
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}
}
