/*
 * Draws integers from one shared java.util.Random: uniform(a, b) returns a + nextInt(b - a), so b
 * must be greater than a or nextInt throws.
 */
package com.fenridex.util;

import java.util.Random;

public class StdRandom {

	private static final Random random = new Random();

	/**
	 * [a, b)之间的随机整数
	 */
	public static int uniform(int a, int b) {
		return a + random.nextInt(b - a);
	}
}
