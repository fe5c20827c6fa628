/*
 * Extends RuntimeException directly rather than CommonRuntimeException, so it is unchecked yet
 * escapes handlers for CommonRuntimeException; it carries only a message and optional cause.
 */
package com.fenridex.exception;

/***
 * 若在Voucher类的set方法中，单据模板设置错误导致自动postvch编号错误是则抛出该异常<br>
 * 该异常往往在单据集合的类中使用了Voucher单据时抛出。
 *
 */
@SuppressWarnings("serial")
public class VchAutoGenerateException extends RuntimeException {

	public VchAutoGenerateException() {
		super();
	}

	public VchAutoGenerateException(String message, Throwable cause) {
		super(message, cause);
	}

	public VchAutoGenerateException(String message) {
		super(message);
	}

	public VchAutoGenerateException(Throwable cause) {
		super(cause);
	}

}
