/*
 * Reads a class's table name from its JPA @Table annotation and returns null when the class lacks
 * that annotation.
 */
package com.fenridex.dao;

import javax.persistence.Table;

public class HibernateToolsUtil {
	public static String getTableName(Class clazz){
		Table table = (Table) clazz.getAnnotation(Table.class);
		if (table != null) {
			return table.name();
		}
		return null;
	}
	public static String getColumnName(Class clazz,String propertyName){
		try {
			new Exception("---貌似java属性如果用注解形式的话 属性和 数据库字段名一致 因为项目没有需要用 写出没有进过有效验证 所以暂未放出 如果谁想用或者有着方面的需求 可以给我留评论");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
}
