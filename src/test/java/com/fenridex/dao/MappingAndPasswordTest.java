/*
 * Checks two things without a Spring context. The entity mapping lookups must return table,
 * primary key and column names. DBPasswordCallback must turn a stored 'crypt-key' value back into
 * the password that BaseUserMgrService encrypted, and pass any other text through as it is.
 */
package com.fenridex.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenridex.model.finance.fs.FsAst;
import com.fenridex.model.finance.fs.FsVchtype;
import com.fenridex.service.BaseUserMgrService;

import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

public class MappingAndPasswordTest {

	@Test
	public void entityUtilReadsTheMappings() {
		assertEquals("fs_vchtype", EntityUtil.getTableName(FsVchtype.class));
		assertEquals("id", EntityUtil.getPrimaryKey(FsAst.class));
		assertEquals("actid_ar", EntityUtil.getColumnName(FsAst.class, "actidAr"));
		assertEquals("fs_ast", HibernateToolsUtil.getTableName(FsAst.class));
		// A class with no mapping gives null rather than an exception.
		assertNull(HibernateToolsUtil.getTableName(String.class));
	}

	/**
	 * Feeds one stored value through the callback's 'password' property and returns what
	 * getPassword yields.
	 */
	private static String password(String stored) {
		Properties props = new Properties();
		props.setProperty("password", stored);
		DBPasswordCallback callback = new DBPasswordCallback();
		callback.setProperties(props);
		return new String(callback.getPassword());
	}

	@Test
	public void dbPasswordCallbackDecryptsCryptDashKeyAndPassesPlainText() {
		Vector<String> keyAndCrypt = new BaseUserMgrService().encrypt("db-secret");
		// The stored form is the crypt (element 1), a dash, then the key (element 0) of encrypt's
		// result.
		assertEquals("db-secret", password(keyAndCrypt.get(1) + "-" + keyAndCrypt.get(0)));
		assertEquals("plain", password("plain"));
	}
}
