/*
 * Reads and writes fields by name, including private and inherited ones. findField starts at the
 * object's runtime class and climbs the superclass chain, returning the first declared field with
 * that name made accessible. If no class in the chain declares the field, it throws
 * NoSuchFieldException, which both public methods pass on.
 */
package com.fenridex.util;

import java.lang.reflect.Field;

/**
 * 反射读写声明的字段(含父类)
 */
public class ReflectUtils {

	public static Object getFieldValue(String fieldName, Object obj) throws NoSuchFieldException {
		try {
			return findField(obj.getClass(), fieldName).get(obj);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void setFieldValue(Object obj, String fieldName, Object value) throws NoSuchFieldException {
		try {
			findField(obj.getClass(), fieldName).set(obj, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field findField(Class<?> cls, String fieldName) throws NoSuchFieldException {
		// The nearest declaration wins, so a subclass field hides a same-named field in a
		// superclass.
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(fieldName);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// 继续查找父类
			}
		}
		throw new NoSuchFieldException(fieldName);
	}
}
