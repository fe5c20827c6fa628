/*
 * Unchecked; it extends LoginException, so any handler for LoginException or
 * CommonRuntimeException also catches it, and a catch meant only for this type must come before
 * those.
 */
package com.fenridex.exception;

/**
 * 在service层操作中，若出现没有权限执行该操作的用户，该exception则被抛出。
 *
 */
@SuppressWarnings("serial")
public class LessAuthorizedUsersException extends LoginException {

	public LessAuthorizedUsersException() {
		super();
	}

	public LessAuthorizedUsersException(String message, Throwable cause) {
		super(message, cause);
	}

	public LessAuthorizedUsersException(String message) {
		super(message);
	}

	public LessAuthorizedUsersException(Throwable cause) {
		super(cause);
	}

}
