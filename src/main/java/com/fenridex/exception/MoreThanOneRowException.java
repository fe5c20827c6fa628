/*
 * Unchecked subtype of CommonRuntimeException for a single-row lookup that finds several rows; it
 * carries only a message and optional cause, not the rows.
 */
package com.fenridex.exception;

/**
 * 在返回要求是一条数据的方法中，若出现多条数据则抛出该异常
 *
 */
@SuppressWarnings("serial")
public class MoreThanOneRowException extends CommonRuntimeException {

	public MoreThanOneRowException() {
		super();
	}

	public MoreThanOneRowException(String message, Throwable cause) {
		super(message, cause);
	}

	public MoreThanOneRowException(String message) {
		super(message);
	}

	public MoreThanOneRowException(Throwable cause) {
		super(cause);
	}

}
