package com.fenridex.util;

import com.fenridex.dao.BaseDaoImpl;

public class AppLog {
	
	public static void log(String loginfo){
		log("-1" , loginfo , "0");
	}
	
	/**
	 * A null loginfo or an empty one is dropped without any database call. A null username becomes
	 * the text 'null', while a null iserror becomes SQL NULL.
	 */
	public static void log(String username , String loginfo , String iserror){
		if(StrUtils.isNull(loginfo)) return;
		String p = quote(loginfo);
		String u = quote(String.valueOf(username));
		String e = iserror == null ? "null" : quote(iserror);
		String sql = String.format("SELECT f_log(%s , %s , %s);" , u , p , e);
		
		BaseDaoImpl b = (BaseDaoImpl)ApplicationUtilBase.getBeanFromSpringIoc("sysUserDao");
		b.executeQuery(sql);
	}
	
	private static String quote(String s){
		// Doubles each backslash and each single quote so the text stays one string literal inside
		// the E'' form. For example, it's\x becomes E'it''s\\x'.
		return "E'" + s.replace("\\" , "\\\\").replace("'" , "''") + "'";
	}
}
