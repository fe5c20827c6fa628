package com.fenridex.util;

import com.fenridex.dao.BaseDaoImpl;

public class ApplicationLogUtil {
	public static void log(String loginfo){
		log("-1" , loginfo , "0");
	}
	
	/**
	 * An empty or null loginfo is skipped. A null username is stored as the text 'null', and a
	 * null iserror as SQL NULL.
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
		// E''. For example, a'b becomes E'a''b'.
		return "E'" + s.replace("\\" , "\\\\").replace("'" , "''") + "'";
	}
}
