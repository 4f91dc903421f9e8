/*
 * Records one step in an order's history by pairing the acting user with an action label; the
 * label is meant to be one of the fixed Chinese action constants below, though setAction accepts
 * any string.
 */
package gira.domain.order;

import gira.domain.GiraObject;
import gira.domain.User;

/**
 * 订单日志信息
 */
public class OrderLog extends GiraObject {

	/**
	 * Pins the Java serialization version identifier for this class.
	 */
	private static final long serialVersionUID = 5344810413725726370L;
	
	public static final String ACTION_CREATE = "生成订单";
	public static final String ACTION_CONFIRM = "确认订单";
	public static final String ACTION_DENY = "拒绝订单";
	public static final String ACTION_PAY = "支付订单";
	public static final String ACTION_CHANGING = "申请变更";
	public static final String ACTION_CHANGED = "确认变更";
	public static final String ACTION_DENY_CHANGE = "拒绝变更";
	public static final String ACTION_CANCEL = "取消订单";
	public static final String ACTION_CLOSE = "关闭订单";
	public static final String ACTION_SETTLE = "结清订单";
	
	private User user;
	
	private String action;
	
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}

}
