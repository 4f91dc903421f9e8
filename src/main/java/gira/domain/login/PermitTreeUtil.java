/*
 * Builds, copies and merges PermitTree objects from flat sets of Permit nodes that name their
 * parent by key.
 */
package gira.domain.login;

import java.util.LinkedHashSet;
import java.util.Set;

public class PermitTreeUtil {
	public PermitTreeUtil() {

	}

	public PermitTree constructPermitTree(Set<Permit> permits) {
		PermitTree permitTree = null;
		if(permits==null)return permitTree;
		for (Permit permit : permits) {
			// A permit with parent key 0 starts a new tree; if the set holds several, the tree for
			// the last one in iteration order is returned.
			if (permit.getParentKey() == 0) {
				permitTree = new PermitTree();
				permitTree.buildRoot(permit);
				this.constructPermitTreeNode(permitTree, permits);
			}
		}
		return permitTree;
	}

	private void constructPermitTreeNode(PermitTree permitTree,
			Set<Permit> permits) {
		Permit saveCurrent = permitTree.current;
		for (Permit permit : permits) {
			// Children are matched by parent key, skipping a permit that names itself as parent;
			// each level scans the whole set again.
			if (permit.getParentKey() == permitTree.current.getKey()
					&& permit.getParentKey() != permit.getKey()) {
				permitTree.insertChild(permit);
			}
		}
		if (permitTree.firstChild()) {
			do {
				constructPermitTreeNode(permitTree, permits);
			} while (permitTree.nextSibling());
		}
		permitTree.current = saveCurrent;
	}

	public PermitTree clonePermitTree(PermitTree permitTree) {
		if(permitTree==null)
			return null;
		Set<Permit> permits = new LinkedHashSet<Permit>();// 需要保持插入顺序
		permitTree.flushTreePermits(permits);
		Set<Permit> newPermits = new LinkedHashSet<Permit>(permits.size());// 需要保持插入顺序

		for (Permit permit : permits) {
			// The tree is rebuilt from the clones by their parent keys, and the preorder insertion
			// keeps sibling order as in the source.
			Permit clonePermit = (Permit) permit.clone();
			newPermits.add(clonePermit);
		}
		return this.constructPermitTree(newPermits);
	}

	public PermitTree combineStatusOfPermitTrees(PermitTree target,
			PermitTree source, int status) {
		if(target==null||source==null)
			return target;

			Set<Permit> permits = new LinkedHashSet<Permit>();
		source.flushTreePermits(permits);

		for (Permit permit : permits) {
			if (target.findByKey(permit.getKey())) {
				// Only permits whose status equals the given status are copied. With status 2, a
				// key enabled in source becomes enabled in target, while a key disabled in source
				// leaves target unchanged. Keys missing from target are ignored.
				if (permit.getStatus() == status) {
					if(permit.getStatus()!=target.getCurrent().getStatus())
					   target.getCurrent().setStatus(status);
				}
			}
		}
		return target;
	}
}
