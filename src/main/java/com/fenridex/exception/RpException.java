/*
 * Extends RuntimeException directly, not CommonRuntimeException, so handlers written for
 * CommonRuntimeException let it propagate.
 */
package com.fenridex.exception;

/***
 * 若在Rp类的set方法判断，重复值拆分环出错重复时则抛出该异常
 *
 */
@SuppressWarnings("serial")
public class RpException extends RuntimeException {

	public RpException() {
		super();
	}

	public RpException(String message, Throwable cause) {
		super(message, cause);
	}

	public RpException(String message) {
		super(message);
	}

	public RpException(Throwable cause) {
		super(cause);
	}

}
