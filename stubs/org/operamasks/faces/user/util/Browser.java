/*
 * Stand-in for the JSF page's client-script channel (the browser the script would run in is not
 * here): it writes the script to standard output.
 */
package org.operamasks.faces.user.util;

public class Browser {

	public static void execClientScript(String script) {
		System.out.println(script);
	}
}
