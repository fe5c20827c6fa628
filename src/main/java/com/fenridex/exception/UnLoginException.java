/*
 * Unchecked subtype of CommonRuntimeException with no inheritance link to LoginException, so
 * catching LoginException does not catch it.
 */
package com.fenridex.exception;

/**
 * 需要登陆后才能继续执行的操作，若有相关操作，则抛出该exception，跳出登陆页面。
 * 
 *
 */
@SuppressWarnings("serial")
public class UnLoginException extends CommonRuntimeException {

	public UnLoginException() {
		super();
	}

	public UnLoginException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnLoginException(String message) {
		super(message);
	}

	public UnLoginException(Throwable cause) {
		super(cause);
	}

}
