/*
 * The message is a fixed prefix followed by the user id.
 */
package gira.domain.exception;

/**
 * 用户没有执行该动作的权限
 */
public class UserNoRightException extends GiraException {

	public UserNoRightException(String userId) {
		super("用户没有权限: " + userId);
	}
}
