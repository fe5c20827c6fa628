/*
 * Builds n characters, each picked uniformly from the 62 letters and digits in CHARS through
 * StdRandom.uniform(0, 62); n of 0 or less yields an empty string.
 */
package com.fenridex.util;

public class RandomStr {

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * n个随机字母或数字
	 */
	public String randomStr(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(CHARS.charAt(StdRandom.uniform(0, CHARS.length())));
		}
		return sb.toString();
	}
}
