/*
 * Unchecked subtype of CommonRuntimeException; it holds only a message and optional cause, so any
 * detail about the refused change must go into the message.
 */
package com.fenridex.exception;

/**
 * 在相关站点操作中，若出现不合法的IP登录系统进行修改操作，则抛出该异常
 *
 */
@SuppressWarnings("serial")
public class ReadOnlyDBException extends CommonRuntimeException {

	public ReadOnlyDBException() {
		super();
	}

	public ReadOnlyDBException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReadOnlyDBException(String message) {
		super(message);
	}

	public ReadOnlyDBException(Throwable cause) {
		super(cause);
	}

}
