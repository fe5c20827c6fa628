/*
 * Unchecked base for service-layer errors; eight of the other exceptions in this package extend
 * it, directly or through LoginException, so one catch of this type handles them all.
 */
package com.fenridex.exception;

/**
 * 在service层统一处理异常的runtimeException
 *
 */
@SuppressWarnings("serial")
public class CommonRuntimeException extends RuntimeException {

	public CommonRuntimeException() {
		super();
	}

	public CommonRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public CommonRuntimeException(String message) {
		super(message);
	}

	public CommonRuntimeException(Throwable cause) {
		super(cause);
	}

}
