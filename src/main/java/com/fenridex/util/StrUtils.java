package com.fenridex.util;

import java.util.Map;

/**
 * 字符串工具
 */
@SuppressWarnings("rawtypes")
public class StrUtils {

	/**
	 * null, blank and the text "null" (as String.valueOf gives for a null) count as empty
	 */
	public static boolean isNull(String str) {
		// The "null" test also uses the trimmed text, so " null " counts as empty too.
		return str == null || str.trim().length() == 0 || "null".equals(str.trim());
	}

	/**
	 * the value of key as text; "" when absent or null
	 */
	public static String getMapVal(Map map, String key) {
		Object val = map == null ? null : map.get(key);
		return val == null ? "" : val.toString();
	}

	/**
	 * the items joined by commas, for SQL IN (...)
	 */
	public static String array2List(String[] items) {
		StringBuilder sb = new StringBuilder();
		for (String item : items) {
			if (sb.length() > 0) sb.append(",");
			// Items are trimmed and used unquoted; e.g. {" 1", "2 "} gives "1,2". A null item
			// throws.
			sb.append(item.trim());
		}
		return sb.toString();
	}
}
