/*
 * Reads Hibernate mapping metadata for entity classes to get table, primary-key and column names.
 * One Configuration, built from the default Hibernate config file with annotation support, is
 * created on first use and shared by every call. The class-mapping lookup runs while holding the
 * EntityUtil class lock.
 */
package com.fenridex.dao;

import java.util.Iterator;

import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.PrimaryKey;

public class EntityUtil {

	private static Configuration hibernateConf;

	public static Configuration getHibernateConf() {
		if (hibernateConf == null) {
			hibernateConf = new AnnotationConfiguration().configure();
			hibernateConf.buildMappings();
		}
		return hibernateConf;
	}
	public static PersistentClass getPersistentClass(Class<?> clazz) {
		PersistentClass persistentClass;

		synchronized (EntityUtil.class) {
			persistentClass = getHibernateConf().getClassMapping(
					clazz.getName());

			if (persistentClass == null) {
				persistentClass = getHibernateConf().getClassMapping(
						clazz.getName());
			}
		}

		return persistentClass;
	}

	public static String getTableName(
			Class<?> entityclass ) {
		return getPersistentClass(entityclass).getTable().getName();
	}

	public static String getPrimaryKey(Class<?> clazz) {
		// Only the first primary-key column is returned, so the other columns of a composite key
		// are ignored.
		return getPrimaryKeys(clazz).getColumn(0).getName();
	}

	public static PrimaryKey getPrimaryKeys(Class<?> clazz) {
		return getPersistentClass(clazz).getTable().getPrimaryKey();
	}

	public static String getColumnName(Class<?> entityclass, String propertyName) {
		Iterator iterator = EntityUtil.getPersistentClass(entityclass)
				.getProperty(propertyName).getColumnIterator();
		// A property mapped to several columns yields the first one; a property with no column
		// yields null.
		if (iterator.hasNext()) {
			return ((Column) iterator.next()).getName();
		}

		return null;
	}
}
