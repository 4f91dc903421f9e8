/*
 * Tests PermitTree, which permitsToTree builds from a LoginRole's flat permits by linking each
 * permit to its parent key. The tree keeps a current node: findByKey, find and root move it, and
 * getCurrent, getChildren, insertChild, setStatus and the remove calls act on it. keys() flattens
 * the tree with flushTreePermits, which writes a parent before its children, so tree shape can be
 * compared as a key list.
 */
package gira.domain.login;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PermitTreeTest {

	private static Permit permit(int key, int parentKey, int status) {
		Permit permit = new Permit();
		permit.setKey(key);
		permit.setParentKey(parentKey);
		permit.setStatus(status);
		return permit;
	}

	/** Root 1 with children 2 and 3; 4 under 2. */
	private static LoginRole role(int statusOf3) {
		Set<Permit> permits = new LinkedHashSet<Permit>();
		permits.add(permit(1, 0, LoginRole.STATUS_DISABLED));
		permits.add(permit(2, 1, LoginRole.STATUS_DISABLED));
		permits.add(permit(3, 1, statusOf3));
		permits.add(permit(4, 2, LoginRole.STATUS_DISABLED));
		LoginRole role = new LoginRole();
		role.setPermits(permits);
		// The tree is built only here, from the permits already set, so the set must be filled
		// before this call.
		role.permitsToTree();
		return role;
	}

	private static List<Integer> keys(PermitTree tree) {
		Set<Permit> permits = new LinkedHashSet<Permit>();
		// Parent-before-children order with siblings in insertion order gives 1, 2, 4, 3 for the
		// tree in role().
		tree.flushTreePermits(permits);
		List<Integer> keys = new ArrayList<Integer>();
		for (Permit permit : permits)
			keys.add(permit.getKey());
		return keys;
	}

	@Test
	public void permitsToTreeLinksChildrenUnderParents() {
		PermitTree tree = role(LoginRole.STATUS_DISABLED).getPermitTree();
		assertEquals(1, tree.getRoot().getKey());
		assertEquals(List.of(1, 2, 4, 3), keys(tree));
		assertTrue(tree.findByKey(2));
		// After findByKey(2) the current node is 2, whose only child is 4.
		assertEquals(1, tree.getChildren().size());
		assertFalse(tree.findByKey(9));
	}

	@Test
	public void combinedTreeEnablesWhatAnyRoleEnablesAndLeavesRolesAlone() {
		LoginRole first = role(LoginRole.STATUS_DISABLED);
		LoginRole second = role(LoginRole.STATUS_ENABLED);
		Set<LoginRole> roles = new LinkedHashSet<LoginRole>();
		roles.add(first);
		roles.add(second);
		Login login = new Login();
		login.setRoles(roles);

		PermitTree combined = login.getCombinedPermitTree();
		// The combined tree has the same shape as each role's tree, but a permit enabled in any
		// role is enabled. Key 3 is enabled through the second role, while key 2, disabled in
		// both, stays disabled.
		assertEquals(List.of(1, 2, 4, 3), keys(combined));
		assertTrue(combined.findByKey(3));
		assertEquals(Login.STATUS_ENABLED, combined.getCurrent().getStatus());
		assertTrue(combined.findByKey(2));
		assertEquals(Login.STATUS_DISABLED, combined.getCurrent().getStatus());

		PermitTree own = first.getPermitTree();
		// The combined tree is built from separate nodes, so the first role keeps its own root and
		// its disabled key 3.
		assertNotSame(own.getRoot(), combined.getRoot());
		assertEquals(List.of(1, 2, 4, 3), keys(own));
		assertTrue(own.findByKey(3));
		assertEquals(LoginRole.STATUS_DISABLED, own.getCurrent().getStatus());
	}

	@Test
	public void editsMoveAndCutSubtrees() {
		PermitTree tree = role(LoginRole.STATUS_DISABLED).getPermitTree();
		tree.findByKey(3);
		// insertChild adds under the current node 3, so key 5 appears after 3 in the flattened
		// order.
		tree.insertChild(permit(5, 3, 0));
		assertEquals(List.of(1, 2, 4, 3, 5), keys(tree));

		tree.root();
		// Set at the root, the status reaches key 5, two levels down.
		tree.setStatus(LoginRole.STATUS_ENABLED, false);
		assertTrue(tree.findByKey(5));
		assertEquals(LoginRole.STATUS_ENABLED, tree.getCurrent().getStatus());

		tree.findByKey(3);
		// removeSubTree drops the current node with its descendants, while removeChildren keeps
		// the current node. Removing at the root leaves the tree empty.
		tree.removeSubTree();
		assertEquals(List.of(1, 2, 4), keys(tree));
		tree.findByKey(2);
		tree.removeChildren();
		assertEquals(List.of(1, 2), keys(tree));
		tree.root();
		tree.removeSubTree();
		assertNull(tree.getRoot());
	}

	@Test
	public void findLocatesTheGivenPermit() {
		PermitTree tree = role(LoginRole.STATUS_DISABLED).getPermitTree();
		tree.findByKey(4);
		Permit four = tree.getCurrent();
		tree.root();
		assertTrue(tree.find(four));
		assertSame(four, tree.getCurrent());
		// A separate Permit with the same key and parent is not found, so find does not look nodes
		// up by key.
		assertFalse(tree.find(permit(4, 2, 0)));
	}
}
