package gira.domain.login;

/**
 * 权限，权限树的节点：key 为权限编号，parentKey 为上级权限编号（0 为根）。
 */
public class Permit extends LoginObject implements Cloneable {

	private int key;
	private int parentKey;
	Permit parent;
	Permit firstChild;
	Permit nextSibling;

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public int getParentKey() {
		return parentKey;
	}

	public void setParentKey(int parentKey) {
		this.parentKey = parentKey;
	}

	/**
	 * A copy with no tree links, so it can be placed in another tree.
	 */
	@Override
	public Object clone() {
		try {
			Permit permit = (Permit) super.clone();
			permit.parent = null;
			permit.firstChild = null;
			permit.nextSibling = null;
			return permit;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
