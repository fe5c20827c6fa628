/*
 * Unchecked subtype of CommonRuntimeException and parent of LessAuthorizedUsersException, so
 * catching this type covers both cases.
 */
package com.fenridex.exception;

/**
 * 在service层操作中，若出现在没有登陆的情况下尝试访问数据库或读取session，该exception则被抛出。
 *
 */
@SuppressWarnings("serial")
public class LoginException extends CommonRuntimeException {

	public LoginException() {
		super();
	}

	public LoginException(String message, Throwable cause) {
		super(message, cause);
	}

	public LoginException(String message) {
		super(message);
	}

	public LoginException(Throwable cause) {
		super(cause);
	}

}
