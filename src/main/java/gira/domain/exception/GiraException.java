/*
 * Unchecked, so methods may throw it without declaring it.
 */
package gira.domain.exception;

/**
 * 系统业务异常的基类，不需要声明。
 */
public class GiraException extends RuntimeException {

	public GiraException(String message) {
		super(message);
	}
}
