/*
 * Covers CommonDBService helpers against the test database. It imports tab-separated text by
 * calling a named SQL function once per data line. It reads the server time. It builds select
 * items and JSON arrays from a table, with optional where and order clauses. It also round-trips a
 * password through BaseUserMgrService's encryption.
 */
package com.fenridex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenridex.ContextTestBase;
import com.fenridex.model.finance.fs.FsVchtype;
import com.fenridex.service.finance.initcfg.VchtypeMgrService;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.faces.model.SelectItem;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

public class CommonServicesTest extends ContextTestBase {

	private final CommonDBService service = bean("commonDBService");

	@Test
	public void addBatchFromExcelTextCallsTheFunctionOncePerLine() throws Exception {
		// The test function logs each line it receives with tag 'import' and the corp as user, so
		// sys_log shows what addBatchFromExcelText passed in. Doubled quotes escape quotes inside
		// the SQL body.
		jdbc.execute("CREATE OR REPLACE FUNCTION f_test_import(line text, corp text) RETURNS boolean AS "
				+ "'SELECT f_log(corp, line, ''import'')' LANGUAGE sql");
		// The first line is the header and each of the two data lines becomes one call. The corp
		// argument is passed already quoted, and O'Brien checks that an apostrophe in the data
		// survives.
		service.addBatchFromExcelText("code\tname\nA1\tO'Brien\nA2\tSmith", "f_test_import", "'corp9'");
		List<String> lines = jdbc.queryForList("SELECT loginfo FROM sys_log WHERE iserror = 'import' AND username = 'corp9' ORDER BY id", String.class);
		assertEquals(2, lines.size());
		// Each logged line holds header=value pairs ending in ';', such as 'code=A1;' and
		// 'name=O'Brien;'.
		assertTrue(lines.get(0).contains("code=A1;"));
		assertTrue(lines.get(0).contains("name=O'Brien;"));
		assertTrue(lines.get(1).contains("code=A2;"));
	}

	@Test
	public void getSrvDateGivesTheDatabaseTime() throws Exception {
		long diff = service.getSrvDate().getTime() - jdbc.queryForObject("SELECT now()", Date.class).getTime();
		// Compared with the database's now(), allowing up to one minute of difference.
		assertTrue(Math.abs(diff) < 60000);
	}

	@Test
	public void comboxItemsWithAndWithoutWhereAndOrder() throws Exception {
		VchtypeMgrService types = bean("vchtypeMgrService");
		for (String code : new String[] { "CB1", "CB2", "XB3" }) {
			FsVchtype t = new FsVchtype();
			t.setCode(code);
			t.setName("name " + code);
			types.saveData(t);
		}
		// The where clause keeps CB1 and CB2, and 'code DESC' puts CB2 first. The value comes from
		// the first column and the label from the second.
		List<SelectItem> items = service.getComboxItems("code", "name", "fs_vchtype", "code LIKE 'CB%'", "code DESC");
		assertEquals(2, items.size());
		assertEquals("CB2", items.get(0).getValue());
		assertEquals("name CB2", items.get(0).getLabel());
		// Null where and order clauses return every row of the table.
		assertEquals(count("SELECT count(*) FROM fs_vchtype"), service.getComboxItems("code", "name", "fs_vchtype", null, null).size());

		// JSON items use the keys 'value' and 'text'. Empty strings for where and order behave
		// like null and return all rows.
		JSONArray json = service.getComboxItemsAsJsonArray("code", "name", "fs_vchtype", "code LIKE 'CB%'", "code");
		assertEquals(2, json.size());
		assertEquals("CB1", ((JSONObject) json.get(0)).get("value"));
		assertEquals("name CB1", ((JSONObject) json.get(0)).get("text"));
		assertEquals(count("SELECT count(*) FROM fs_vchtype"), service.getComboxItemsAsJsonArray("code", "name", "fs_vchtype", "", "").size());
	}

	@Test
	public void loginPasswordCrypto() throws Exception {
		BaseUserMgrService users = bean("baseUserMgrService");
		Vector<String> keyAndCrypt = users.encrypt("s3cret");
		String key = keyAndCrypt.get(0), crypt = keyAndCrypt.get(1);
		assertEquals("s3cret", users.decrypt(crypt, key));
		assertTrue(users.checkPwd(crypt, key, "s3cret"));
		assertFalse(users.checkPwd(crypt, key, "wrong"));
		// The key is the hex form of a serialized RSAPrivateKey. Prefixing '01' keeps leading zero
		// bytes through BigInteger; the stream then skips that byte and reads key.length()/2
		// bytes. The modulus must be 2048 bits.
		RSAPrivateKey privateKey = (RSAPrivateKey) new ObjectInputStream(new ByteArrayInputStream(new BigInteger("01" + key, 16).toByteArray(), 1, key.length() / 2)).readObject();
		assertEquals(2048, privateKey.getModulus().bitLength());
	}
}
