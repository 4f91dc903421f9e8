/*
 * The message is a fixed prefix followed by the order id.
 */
package gira.domain.exception;

/**
 * 订单当前状态不允许该动作
 */
public class OrderStatusError extends GiraException {

	public OrderStatusError(long orderId) {
		super("订单状态错误: " + orderId);
	}
}
