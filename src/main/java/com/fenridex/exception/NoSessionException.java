/*
 * Unchecked subtype of CommonRuntimeException, separate from LoginException, so a handler written
 * for login failures does not catch it.
 */
package com.fenridex.exception;

/**
 * 用于当read data或write data在没有get session的情况下报的异常。
 *
 */
@SuppressWarnings("serial")
public class NoSessionException extends CommonRuntimeException {

	public NoSessionException() {
		super();
	}

	public NoSessionException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSessionException(String message) {
		super(message);
	}

	public NoSessionException(Throwable cause) {
		super(cause);
	}

}
