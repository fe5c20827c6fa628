/*
 * Stand-in for the JDK's old JSSE provider class, gone from JDK 17. Named "SunJSSE" like the JDK's
 * own provider, which is already installed, so Security.addProvider with it changes nothing.
 */
package com.sun.net.ssl.internal.ssl;

@SuppressWarnings("serial")
public final class Provider extends java.security.Provider {

	public Provider() {
		super("SunJSSE", 1.0, "SunJSSE provider");
	}
}
