/*
 * Enumerates the order operations, each tied to a Chinese label that toString returns in place of
 * the constant name.
 */
package gira.domain.util;

public enum OrderAction {
	CREATE("生成订单"),
	CONFIRM("确认订单"),
	CANCEL("取消订单"),
	DENY("拒绝订单"),
	CHANGING("申请变更"),
	CHANGED("确认变更"),
	DENY_CHANGE("拒绝变更"),
	CLOSE("关闭订单"),
	SETTLE("结清订单"),
	PAY("支付订单");
	
	private String actionString;
	
	private OrderAction(String actionString) {
		this.actionString = actionString;
	}
	
	public String toString() {
		return this.actionString;
	}
}
