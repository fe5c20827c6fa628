/*
 * Unchecked subtype of CommonRuntimeException for module-level permission refusals, kept apart
 * from LessAuthorizedUsersException, which sits under LoginException instead.
 */
package com.fenridex.exception;

/**
 * 当某用户没有权限对某个模块进行操作时，则抛出该异常。<br>
 * 例如：新进单后，要添加一票报关单，但该用户没有新增报关单模块的权利，则抛出异常
 * 
 *
 */
@SuppressWarnings("serial")
public class UnAuthModuleException extends CommonRuntimeException {

	public UnAuthModuleException() {
		super();
	}

	public UnAuthModuleException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnAuthModuleException(String message) {
		super(message);
	}

	public UnAuthModuleException(Throwable cause) {
		super(cause);
	}

}
