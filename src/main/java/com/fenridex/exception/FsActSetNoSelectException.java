/*
 * Checked exception, unlike the others in this package, so a method that throws it must declare it
 * and its callers must catch or redeclare it; the no-scheme case cannot pass silently.
 */
package com.fenridex.exception;

/**
 * 在service方法中，若选在default业务处理方案时，且用户没有对业务方案进行设置。
 * 跳出该异常，让用户进入设置页面设置业务方案
 *
 */
@SuppressWarnings("serial")
public class FsActSetNoSelectException extends Exception {

	public FsActSetNoSelectException() {
		super();
	}

	public FsActSetNoSelectException(String message, Throwable cause) {
		super(message, cause);
	}

	public FsActSetNoSelectException(String message) {
		super(message);
	}

	public FsActSetNoSelectException(Throwable cause) {
		super(cause);
	}

}
