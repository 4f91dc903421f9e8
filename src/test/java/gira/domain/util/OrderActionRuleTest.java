/*
 * Tests OrderActionRule on one TripOrder bought by organization 12 (under company 11) and served
 * by provider organization 20. checkOrderAction throws UserNoRightException when the user may not
 * take the action and OrderStatusError when the order's status, modify state or settle state
 * forbids it. getAvailableAction returns the actions allowed for that state and user. JUnit makes
 * a new instance per test, so each test starts from status 1 with no modify or settle state set.
 */
package gira.domain.util;

import static org.junit.Assert.*;

import gira.domain.BusinessRole;
import gira.domain.Organization;
import gira.domain.User;
import gira.domain.exception.OrderStatusError;
import gira.domain.exception.UserNoRightException;
import gira.domain.order.TripOrder;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;

import org.junit.Test;

public class OrderActionRuleTest {

	private final Organization company = org(11, null);
	private final Organization buyerOrg = org(12, company);
	private final Organization providerOrg = org(20, null);
	private final User buyer = user(buyerOrg, false);
	private final User buyerCompany = user(company, true);
	private final User provider = user(providerOrg, true);
	private final TripOrder order = new TripOrder();
	{
		order.setId(100);
		order.setStatus(1);
		order.setOrganization(buyerOrg);
		order.setProvider(providerOrg);
	}

	private static Organization org(long id, Organization parent) {
		Organization org = new Organization();
		org.setId(id);
		org.setParent(parent);
		return org;
	}

	/**
	 * The user id is the organization id times 10. role2 grants business role 2, which the buyer
	 * lacks and the company and provider users hold.
	 */
	private static User user(Organization org, boolean role2) {
		User user = new User();
		user.setId(org.getId() * 10);
		user.setOrganization(org);
		BusinessRole role = new BusinessRole();
		role.setId(2);
		user.setBusinessRoles(role2 ? Collections.singleton(role) : new HashSet<BusinessRole>());
		return user;
	}

	@Test
	public void checkOrderActionRejectsWrongUserThenWrongState() {
		OrderActionRule.checkOrderAction(order, OrderAction.CANCEL, buyer);
		OrderActionRule.checkOrderAction(order, OrderAction.CONFIRM, provider);
		assertThrows(UserNoRightException.class,
				() -> OrderActionRule.checkOrderAction(order, OrderAction.CONFIRM, buyer));
		// The buyer has no right to settle, so the rights error comes first.
		assertThrows(UserNoRightException.class,
				() -> OrderActionRule.checkOrderAction(order, OrderAction.SETTLE, buyer));
		// The buyer may pay, but status 1 does not allow it, so the status error is thrown.
		assertThrows(OrderStatusError.class,
				() -> OrderActionRule.checkOrderAction(order, OrderAction.PAY, buyer));
		order.setStatus(2);
		order.setModifyState(1);
		// With a change pending (modify state 1), closing is refused.
		assertThrows(OrderStatusError.class,
				() -> OrderActionRule.checkOrderAction(order, OrderAction.CLOSE, buyerCompany));
		order.setSettleState(1);
		// With settle state 1, settling again is refused.
		assertThrows(OrderStatusError.class,
				() -> OrderActionRule.checkOrderAction(order, OrderAction.SETTLE, buyerCompany));
	}

	@Test
	public void availableActionsDependOnStateAndRole() {
		// At status 1 the three users get different pairs: the buyer can cancel or change, the
		// company user can close or settle, and the provider can confirm or deny.
		assertEquals(EnumSet.of(OrderAction.CANCEL, OrderAction.CHANGING),
				OrderActionRule.getAvailableAction(order, buyer));
		assertEquals(EnumSet.of(OrderAction.CLOSE, OrderAction.SETTLE),
				OrderActionRule.getAvailableAction(order, buyerCompany));
		assertEquals(EnumSet.of(OrderAction.CONFIRM, OrderAction.DENY),
				OrderActionRule.getAvailableAction(order, provider));
		order.setModifyState(1);
		order.setStatus(3);
		// With a change pending at status 3, the provider can only accept or refuse the change.
		assertEquals(EnumSet.of(OrderAction.CHANGED, OrderAction.DENY_CHANGE),
				OrderActionRule.getAvailableAction(order, provider));
		order.setModifyState(0);
		order.setSettleState(1);
		// Once settled, the company user is left only with close, and checkOrderAction agrees by
		// not throwing.
		assertEquals(EnumSet.of(OrderAction.CLOSE), OrderActionRule.getAvailableAction(order, buyerCompany));
		OrderActionRule.checkOrderAction(order, OrderAction.CLOSE, buyerCompany);
	}
}
