/*
 * Decides which order actions a user may take, from static tables built once in the static block.
 * One group of maps lists, per action, the status, modify state and settle state values it
 * requires. Another group lists, per state value, the actions offered in it. Three sets assign
 * actions to the buyer, to the administrator of the buyer's parent organization and to the
 * provider. checkOrderAction tests role and then each required state, throwing on the first
 * failure. getAvailableAction merges the offered actions for the order's three current states and
 * keeps those the user's roles allow; the two methods read separate tables.
 */
package gira.domain.util;

import gira.domain.User;
import gira.domain.exception.GiraException;
import gira.domain.exception.OrderStatusError;
import gira.domain.exception.UserNoRightException;
import gira.domain.order.Order;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OrderActionRule {

	// 订单动作-订单当前状态 规格
	/**
	 * 订单流程控制
	 */
	private static Map<OrderAction,Set<Integer>> preStatusMap = new HashMap<OrderAction,Set<Integer>>();
	/**
	 * 订单变更控制
	 */
	private static Map<OrderAction,Set<Integer>> preModifyStateMap = new HashMap<OrderAction,Set<Integer>>();
	/**
	 * 订单结清控制
	 */
	private static Map<OrderAction,Set<Integer>> preSettleStateMap = new HashMap<OrderAction,Set<Integer>>();
	
	/**
	 * 状态可用动作
	 */
	private static Map<Integer,Set<OrderAction>> availableActionInStatusMap = new HashMap<Integer,Set<OrderAction>>();
	/**
	 * 变更可用动作
	 */
	private static Map<Integer,Set<OrderAction>> availableActionInModifyStateMap = new HashMap<Integer,Set<OrderAction>>();
	/**
	 * 结清可用动作
	 */
	private static Map<Integer,Set<OrderAction>> availableActionInSettleStateMap = new HashMap<Integer,Set<OrderAction>>();
	
	// 角色-动作 规则
	/**
	 * 供应商允许动作
	 */
	private static Set<OrderAction> providerActionSet = new HashSet<OrderAction>();
	/**
	 * 买家允许动作
	 */
	private static Set<OrderAction> buyerActionSet = new HashSet<OrderAction>();
	/**
	 * 买家企业管理员
	 */
	private static Set<OrderAction> buyerCompanyActionSet = new HashSet<OrderAction>();
	
	static {
		// 角色-动作 规则
		// 买家
		buyerActionSet.add(OrderAction.CANCEL);
		// Role sets decide who may attempt an action; an action in none of the three sets, such as
		// CREATE, passes the role stage of checkOrderAction for any user.
		buyerActionSet.add(OrderAction.CHANGING);
		buyerActionSet.add(OrderAction.PAY);
		// 买家管理员
		buyerCompanyActionSet.add(OrderAction.CLOSE);
		// These actions belong to a user of the buyer organization's parent organization; see
		// isBuyerCompany.
		buyerCompanyActionSet.add(OrderAction.SETTLE);
		// 供应商
		providerActionSet.add(OrderAction.CHANGED);
		// Provider actions; isProvider also requires business role 2.
		providerActionSet.add(OrderAction.CONFIRM);
		providerActionSet.add(OrderAction.DENY);
		providerActionSet.add(OrderAction.DENY_CHANGE);
		// 状态规则
		{
			// Each pre map lists the values an action needs, and an action with no entry in a map
			// skips that test, so CONFIRM here checks status 1 only and ignores modify and settle
			// state.
			Set<Integer> statusSet = new HashSet<Integer>();
			statusSet.add(new Integer(1));
			preStatusMap.put(OrderAction.CONFIRM, statusSet);
		}
		{
			Set<Integer> statusSet = new HashSet<Integer>();
			statusSet.add(new Integer(1));
			preStatusMap.put(OrderAction.CANCEL, statusSet);
		}
		{
			Set<Integer> statusSet = new HashSet<Integer>();
			statusSet.add(new Integer(1));
			preStatusMap.put(OrderAction.DENY, statusSet);
		}
		{
			// CHANGED and DENY_CHANGE need modify state 1 and have no status requirement.
			Set<Integer> modifyStateSet = new HashSet<Integer>();
			modifyStateSet.add(new Integer(1));
			preModifyStateMap.put(OrderAction.CHANGED, modifyStateSet);
		}
		{
			Set<Integer> modifyStateSet = new HashSet<Integer>();
			modifyStateSet.add(new Integer(1));
			preModifyStateMap.put(OrderAction.DENY_CHANGE, modifyStateSet);
		}
		{
			// CLOSE must pass two maps at once. Status must be 1 to 4, and modify state must be 0
			// or 2. For example, status 2 with modify state 1 is rejected.
			Set<Integer> statusSet = new HashSet<Integer>();
			statusSet.add(new Integer(1));
			statusSet.add(new Integer(2));
			statusSet.add(new Integer(3));
			statusSet.add(new Integer(4));
			preStatusMap.put(OrderAction.CLOSE, statusSet);
		}
		{
			Set<Integer> modifyStateSet = new HashSet<Integer>();
			modifyStateSet.add(new Integer(2));
			modifyStateSet.add(new Integer(0));
			preModifyStateMap.put(OrderAction.CLOSE, modifyStateSet);
		}
		{
			// SETTLE is gated only by settle state 0; its status and modify state are not checked.
			Set<Integer> settleStateSet = new HashSet<Integer>();
			settleStateSet.add(new Integer(0));
			preSettleStateMap.put(OrderAction.SETTLE, settleStateSet);
		}
		{
			// PAY needs status 2 here and, in the next block, modify state 0 or 2; both conditions
			// must hold.
			Set<Integer> statusSet = new HashSet<Integer>();
			statusSet.add(new Integer(2));
			preStatusMap.put(OrderAction.PAY, statusSet);
		}
		{
			Set<Integer> modifyStateSet = new HashSet<Integer>();
			modifyStateSet.add(new Integer(2));
			modifyStateSet.add(new Integer(0));
			preModifyStateMap.put(OrderAction.PAY, modifyStateSet);
		}
		// 订单状态
		{
			// The status table covers statuses 1 to 5; for any other status, getAvailableAction
			// throws NullPointerException because addAll receives null.
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CANCEL);
			actionSet.add(OrderAction.CHANGING);
			actionSet.add(OrderAction.CLOSE);
			actionSet.add(OrderAction.CONFIRM);
			actionSet.add(OrderAction.DENY);
			availableActionInStatusMap.put(1, actionSet);
		}
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CHANGING);
			actionSet.add(OrderAction.CLOSE);
			availableActionInStatusMap.put(2, actionSet);
		}
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CLOSE);
			availableActionInStatusMap.put(3, actionSet);
		}
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CLOSE);
			availableActionInStatusMap.put(4, actionSet);
		}
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			// Status 5 offers only SETTLE.
			actionSet.add(OrderAction.SETTLE);
			availableActionInStatusMap.put(5, actionSet);
		}
		// 变更状态
		{
			// Modify states 0 and 2 offer only CHANGING; state 1 adds the provider's CHANGED and
			// DENY_CHANGE.
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CHANGING);
			availableActionInModifyStateMap.put(0, actionSet);
		}
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CHANGING);
			actionSet.add(OrderAction.CHANGED);
			actionSet.add(OrderAction.DENY_CHANGE);
			availableActionInModifyStateMap.put(1, actionSet);
		}
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.CHANGING);
			availableActionInModifyStateMap.put(2, actionSet);
		}
		// 结清状态
		{
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			actionSet.add(OrderAction.SETTLE);
			availableActionInSettleStateMap.put(0, actionSet);
		}
		{
			// Settle state 1 maps to an empty set rather than being absent, so its lookup adds
			// nothing instead of throwing.
			Set<OrderAction> actionSet = new HashSet<OrderAction>();
			availableActionInSettleStateMap.put(1, actionSet);
		}
	}
	
	/**
	 * 检查动作权限
	 */
	public static void checkOrderAction(Order order, OrderAction action, User user) throws GiraException {
		// 角色控制
		if(providerActionSet.contains(action) && !isProvider(order, user))
			throw new UserNoRightException(user.getId()+"");
		// Role checks run before the state checks, so a user without the role gets
		// UserNoRightException, carrying the user id as text, even when the order's state would
		// also reject the action.
		if(buyerActionSet.contains(action) && !isBuyer(order, user))
			throw new UserNoRightException(user.getId()+"");
		if(buyerCompanyActionSet.contains(action) && !isBuyerCompany(order, user))
			throw new UserNoRightException(user.getId()+"");
		// 流程控制
		Set<Integer> statusSet = preStatusMap.get(action);
		// Each state test boxes the order's value and uses Set.contains, which compares by value;
		// the first failing test throws OrderStatusError with the order id.
		if (statusSet != null && !statusSet.contains(new Integer(order.getStatus())))
			throw new OrderStatusError(order.getId());
		Set<Integer> modifyStateSet = preModifyStateMap.get(action);
		if (modifyStateSet != null && !modifyStateSet.contains(new Integer(order.getModifyState())))
			throw new OrderStatusError(order.getId());
		Set<Integer> settleStateSet = preSettleStateMap.get(action);
		if (settleStateSet != null && !settleStateSet.contains(new Integer(order.getSettleState())))
			throw new OrderStatusError(order.getId());
	}

	/**
	 * True only when the order has a provider, the user has an organization, their ids match and
	 * the user holds business role 2; a null provider or organization gives false instead of
	 * throwing.
	 */
	private static boolean isProvider(Order order, User user) {
		return order.getProvider() != null
				&& user.getOrganization() != null
				&& order.getProvider().getId() == user.getOrganization()
						.getId() && user.isBusinessRole(2);
	}

	/**
	 * Unlike the other two checks, buyer membership needs no business role: any user of the
	 * ordering organization passes.
	 */
	private static boolean isBuyer(Order order, User user) {
		return order.getOrganization() != null
				&& user.getOrganization() != null
				&& order.getOrganization().getId() == user.getOrganization()
						.getId();
	}
	
	/**
	 * Matches a user whose organization is the parent of the order's organization and who holds
	 * business role 2; an order organization without a parent gives false.
	 */
	private static boolean isBuyerCompany(Order order, User user) {
		return order.getOrganization() != null
				&& order.getOrganization().getParent() != null
				&& user.getOrganization() != null
				&& order.getOrganization().getParent().getId() == user
						.getOrganization().getId()
				&& user.isBusinessRole(2);
	}
	
	/**
	 * 获取可用操作
	 */
	public static Set<OrderAction> getAvailableAction(Order order, User loginUser) {
		// 可用动作
		Set<OrderAction> availableActions = new HashSet<OrderAction>();
		// Offered actions are the union of the three tables, not an intersection; for example,
		// status 2, modify state 1 and settle state 0 give CHANGING, CLOSE, CHANGED, DENY_CHANGE
		// and SETTLE, and a buyer then keeps only CHANGING.
		availableActions.addAll(availableActionInStatusMap.get(new Integer(order.getStatus())));
		availableActions.addAll(availableActionInModifyStateMap.get(new Integer(order.getModifyState())));
		availableActions.addAll(availableActionInSettleStateMap.get(new Integer(order.getSettleState())));
		// 角色可执行动作集
		Set<OrderAction> resultActions = new HashSet<OrderAction>();
		try{
			// Each role is tested on its own, so a user who matches more than one role receives
			// the offered actions of every matching role.
			if(isBuyer(order, loginUser)) {
				for(OrderAction orderAction : buyerActionSet) {
					if(availableActions.contains(orderAction)) resultActions.add(orderAction);
				}
			}
			if(isBuyerCompany(order, loginUser)){
				for(OrderAction orderAction : buyerCompanyActionSet) {
					if(availableActions.contains(orderAction)) resultActions.add(orderAction);
				}
			}
			if(isProvider(order, loginUser)){
				for(OrderAction orderAction : providerActionSet) {
					if(availableActions.contains(orderAction)) resultActions.add(orderAction);
				}
				return resultActions;
			}
		} catch(UserNoRightException e) {}
		return resultActions;
	}
}
