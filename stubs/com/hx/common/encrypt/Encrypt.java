/*
 * Stand-in for the maker's licence and mail-password cipher (com.hx.common.encrypt), which is not
 * to be had. It always refuses, so the callers' own catches take over.
 */
package com.hx.common.encrypt;

public class Encrypt {

	public String encypt2String(String data) throws Exception {
		throw new UnsupportedOperationException("com.hx.common.encrypt is not available");
	}
}
