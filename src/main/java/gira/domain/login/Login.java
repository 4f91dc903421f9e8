/*
 * A login holds its roles and lazily builds one permission tree that merges the trees of all of
 * them.
 */
package gira.domain.login;

import java.util.Set;

/**
 * 系统登录名类，用于关联用户的登录角色，系统安全权限列表
 * 针对该登录名进行合并
 * 
 *
 */
public class Login extends LoginObject {
	public static final int STATUS_UNKNOWN = 0;
	public static final int STATUS_DISABLED = 1;
	public static final int STATUS_ENABLED = 2;


	private Set<LoginRole> roles;
	private PermitTree combinedPermitTree = null;

	public Set<LoginRole> getRoles() {
		return roles;
	}

	public void setRoles(Set<LoginRole> roles) {
		this.roles = roles;
	}

	
	public PermitTree getCombinedPermitTree() { 
		// Built once and cached: the first role's tree is cloned and each later role's enabled
		// permits are copied onto it by key; later role changes do not rebuild it.
		if(this.combinedPermitTree==null)
		{
				if(this.roles!=null)
				{
					PermitTreeUtil ptu=new PermitTreeUtil();
				int num=0;
				for(LoginRole lr:this.roles)
				{
					if(num==0)
						this.combinedPermitTree=ptu.clonePermitTree(lr.getPermitTree());
					else
					{
						ptu.combineStatusOfPermitTrees(this.combinedPermitTree, lr.getPermitTree(), STATUS_ENABLED);
					}
					num++;
				}
				}
			
		}
		return this.combinedPermitTree;	
	}
	
}
