/*
 * Keeps a tree of Permit nodes linked by parent, first-child and next-sibling pointers, plus a
 * cursor, current, that the navigation and edit methods move and act on. A navigation step that
 * cannot be taken returns false and sets the cursor to null, so callers must reposition with root
 * or a find before going on. The recursive walks save the cursor on entry and restore it on exit.
 * This lets their do/while loops over firstChild and nextSibling carry on from the right node.
 */
package gira.domain.login;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.apache.struts2.json.annotations.JSON;

public class PermitTree {
	protected Permit root = null;
	protected Permit current = null;

	public boolean root() {
		boolean res;
		if (root == null) {
			current = null;
			res = false;
		} else {
			current = root;
			res = true;
		}
		return res;
	}

	public boolean parent() {
		boolean res;
		// A failed move clears the cursor instead of leaving it where it was.
		if (current == null || current.parent == null) {
			current = null;
			res = false;
		} else {
			current = current.parent;
			res = true;
		}
		return res;
	}

	public boolean firstChild() {
		boolean res;
		if (current == null || current.firstChild == null) {
			current = null;
			res = false;
		} else {
			current = current.firstChild;
			res = true;
		}
		return res;
	}

	public boolean nextSibling() {
		boolean res;
		if (current == null || current.nextSibling == null) {
			current = null;
			res = false;
		} else {
			current = current.nextSibling;
			res = true;
		}
		return res;
	}

	public void removeChildren() {
		if (current == null)
			return;
		// Only detaches the direct children and drops the list head; grandchildren stay linked
		// below each child.
		Permit child = current.firstChild;
		while (child != null) {
			child.parent = null;
			child = child.nextSibling;
		}
		current.firstChild = null;
	}

	public void removeSubTree() {
		if (current == null)
			return;
		// Unlinks current from its parent's child list, then moves the cursor to its old next
		// sibling, which may be null; removing the root empties the whole tree.
		if (current.parent != null) {
			Permit child = current.parent.firstChild;
			Permit pre = null;
			if (child != current) {
				pre = child;
				while (pre != null) {
					if (pre.nextSibling == current) {
						pre.nextSibling = current.nextSibling;
						break;
					}
					pre = pre.nextSibling;
				}
			} else {
				current.parent.firstChild = current.nextSibling;
			}
			child = current.nextSibling;
			current.parent = null;
			current.nextSibling = null;
			current = child;
		} else {
			current = null;
			root = null;
		}
	}

	public void buildRoot(Permit permit) {
		this.current = permit;
		this.root = permit;
	}

	public void insertChild(Permit permit) {
		if (current == null || permit == null)
			return;
		permit.parent = current;
		// Appends at the end of current's child list, so children keep insertion order, and the
		// cursor stays on the parent.
		permit.nextSibling = null;
		Permit child = current.firstChild;
		if (child != null) {
			while (child.nextSibling != null) {
				child = child.nextSibling;
			}
			child.nextSibling = permit;
		} else {
			current.firstChild = permit;
		}
	}

	public Collection<Permit> getChildren() {
		if (current == null || current.firstChild == null)
			return Collections.emptySet();
		Permit firstChild = current.firstChild;
		Collection<Permit> children = new ArrayList<Permit>();
		while (firstChild != null) {
			children.add(firstChild);
			firstChild = firstChild.nextSibling;
		}
		return children;
	}

	public boolean find(Permit permit) {
		if (root == null)
			return false;
		return find(root, permit);
	}

	public boolean find(Permit from, Permit permit) {
		boolean found = false;
		// Depth-first preorder search using Permit.equals; on a hit the cursor is set to the
		// argument itself, not to the matching node in the tree.
		if (from == null) {
			found = false;
		} else if (from.equals(permit)) {
			found = true;
			current = permit;
		} else {
			Permit child = from.firstChild;
			while (child != null) {
				found = this.find(child, permit);
				if (found) {
					break;
				}
				child = child.nextSibling;
			}
		}
		return found;
	}

	public boolean findByKey(int key) {
		if (root == null)
			return false;
		return find(root, key);
	}

	public boolean find(Permit from, int key) {
		boolean found = false;
		if (from == null) {
			found = false;
		} else if (from.getKey() == key) {
			found = true;
			// Unlike the search by Permit, a hit here puts the cursor on the tree's own node,
			// which combineStatusOfPermitTrees then reads through getCurrent.
			current = from;
		} else {
			Permit child = from.firstChild;
			while (child != null) {
				found = this.find(child, key);
				if (found) {
					break;
				}
				child = child.nextSibling;
			}
		}
		return found;
	}

	public void flushTreePermits(Set<Permit> permits) {
		// Clears the given set, then adds every node in preorder from the root; a LinkedHashSet
		// keeps that order.
		permits.clear();
		root();
		flushPermits(permits);
	}

	public void flushPermits(Set<Permit> permits) {
		Permit pe = current;
		permits.add(current);
		if (firstChild()) {
			do {
				flushPermits(permits);
			} while (nextSibling());
		}
		current = pe;
	}

	public void dumpTree() {
		root();
		dump();
	}

	public void dump() {
		Permit pe = current;
		System.out.println(current);
		if (firstChild()) {
			do {
				dump();
			} while (nextSibling());
		}
		current = pe;
	}

	public void setStatus(int status, boolean extendFlag) {
		if (!extendFlag) {
			// Applies status to current and its whole subtree, then restores the cursor; current
			// must not be null.
			current.setStatus(status);
		}
		Permit pe = current;
		current.setStatus(status);
		if (firstChild()) {
			do {
				setStatus(status, true);
			} while (nextSibling());
		}
		current = pe;
	}

	@JSON(serialize = false)
	public Permit getRoot() {
		return root;
	}

	public void setRoot(Permit root) {
		this.root = root;
	}

	@JSON(serialize = false)
	public Permit getCurrent() {
		return current;
	}

	public void setCurrent(Permit current) {
		this.current = current;
	}
}
