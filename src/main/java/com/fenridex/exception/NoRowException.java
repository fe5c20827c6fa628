/*
 * Unchecked subtype of CommonRuntimeException for a lookup that finds no data; it adds nothing
 * beyond a message and cause.
 */
package com.fenridex.exception;

/**
 * 申明无数据的exception，用于某些条件下的无效验证
 *
 */
@SuppressWarnings("serial")
public class NoRowException extends CommonRuntimeException {

	public NoRowException() {
		super();
	}

	public NoRowException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoRowException(String message) {
		super(message);
	}

	public NoRowException(Throwable cause) {
		super(cause);
	}

}
