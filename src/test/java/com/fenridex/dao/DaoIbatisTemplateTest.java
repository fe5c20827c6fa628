/*
 * Exercises the iBatis-backed DAO against the test database: ad-hoc SQL updates and queries, the
 * one-row query with its no-row and many-row exceptions, exporting query results from a SQL file
 * to a tab-separated text file, and a JDBC statement batch. The MySQL template bean runs the same
 * checks on its own table. The helpers below write and read temp files as UTF-8 and mark them for
 * deletion on exit. The DAO beans come from the shared test context.
 */
package com.fenridex.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenridex.ContextTestBase;
import com.fenridex.exception.MoreThanOneRowException;
import com.fenridex.exception.NoRowException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class DaoIbatisTemplateTest extends ContextTestBase {

	private final DaoIbatisTemplate dao = bean("daoIbatisTemplate");

	private static Vector<String> vector(String... items) {
		return new Vector<String>(Arrays.asList(items));
	}

	/**
	 * Writes the text as UTF-8 into a fresh temp file. read() decodes with the same charset, so
	 * the exported output can be compared byte for byte.
	 */
	private static File file(String text) throws Exception {
		File f = File.createTempFile("sql", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	public void userDefinedSqlAndItsOneRowErrors() {
		// Two statements separated by ';' and a newline go in one call. The UPDATE must see the
		// INSERT for the query below to read v2.
		dao.updateWithUserDefineSql("INSERT INTO sys_config (key, val) VALUES ('ibatis_key', 'v1');\nUPDATE sys_config SET val = 'v2' WHERE key = 'ibatis_key';");
		assertEquals("v2", dao.queryWithUserDefineSql4OnwRow("SELECT val FROM sys_config WHERE key = 'ibatis_key'").get("val"));
		assertEquals(3, dao.queryWithUserDefineSql("SELECT generate_series(1, 3) AS n").size());
		try {
			// SELECT 1 WHERE false yields zero rows, so the one-row query must throw
			// NoRowException. fail() catches a silent return.
			dao.queryWithUserDefineSql4OnwRow("SELECT 1 WHERE false");
			fail();
		} catch (NoRowException expected) {
		}
		try {
			dao.queryWithUserDefineSql4OnwRow("SELECT generate_series(1, 2)");
			fail();
		} catch (MoreThanOneRowException expected) {
		}
	}

	@Test
	public void queryWithFile2FileRunsEachBlock() throws Exception {
		// Two blocks, each between ^SP-B^ and ^SP-E^ lines. The first name literal spans a line
		// break, and the expected output shows that newline dropped as 'bc'.
		File in = file("^SP-B^\nSELECT 'a' AS code,\n  'b\nc' AS name\n^SP-E^\n^SP-B^\nSELECT n AS code, n * 2 AS name\nFROM generate_series(1, 2) n\nORDER BY n\n^SP-E^\n");
		File out = new File(in.getPath() + ".out");
		out.deleteOnExit();
		dao.queryWithFile2File(in.getPath(), out.getPath(), vector("code", "name"), 0);
		// Each row prints every requested column followed by a tab, then a newline, and each block
		// ends with two extra newlines. Block one gives 'a\tbc\t\n' plus '\n\n'. Block two gives
		// '1\t2\t\n2\t4\t\n' plus '\n\n'.
		assertEquals("a\tbc\t\n\n\n1\t2\t\n2\t4\t\n\n\n", read(out));
	}

	@Test
	public void queryWithFile2FileByOneSQLRunsTheWholeFile() throws Exception {
		// No block markers here, so the whole file, including the '--' comment line, runs as one
		// statement.
		File in = file("SELECT n AS code\n-- one line comment\nFROM generate_series(1, 2) n ORDER BY n");
		File out = new File(in.getPath() + ".out");
		out.deleteOnExit();
		dao.queryWithFile2FileByOneSQL(in.getPath(), out.getPath(), vector("code"), "UTF-8");
		// Two rows, each 'code' then a tab and a newline, followed by the same two trailing
		// newlines as the block export.
		assertEquals("1\t\n2\t\n\n\n", read(out));
	}

	@Test
	public void fileExportsThrowWhenTheOutputCannotBeWritten() throws Exception {
		File in = file("SELECT 1 AS code");
		// The output path lies under a regular file, so it cannot be created. Both exports must
		// raise IOException rather than return normally.
		String out = in.getPath() + File.separator + "out.txt";
		try {
			dao.queryWithFile2File(in.getPath(), out, vector("code"), 0);
			fail();
		} catch (IOException expected) {
		}
		try {
			dao.queryWithFile2FileByOneSQL(in.getPath(), out, vector("code"), "UTF-8");
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void executeQueryBatchByJdbcCommits() throws Exception {
		// f_log runs once per statement, and the second argument false is passed as shown. Finding
		// both 'ibatch' rows afterwards shows the batch was committed.
		dao.executeQueryBatchByJdbc(vector("SELECT f_log('ibatis', 'one', 'ibatch')", "SELECT f_log('ibatis', 'two', 'ibatch')"), false);
		assertEquals(2, count("SELECT count(*) FROM sys_log WHERE iserror = 'ibatch'"));
	}

	@Test
	public void mySqlTemplateOnMariaDb() throws Exception {
		DaoIbatisTemplateMySql my = bean("daoIbatisTemplateMySql");
		// Dropping the table first lets the test rerun. This overload takes only the statement
		// list.
		my.executeQueryBatchByJdbc(vector("DROP TABLE IF EXISTS fenridex_t", "CREATE TABLE fenridex_t (id INT, name VARCHAR(20))",
				"INSERT INTO fenridex_t VALUES (1, 'one')"));
		my.updateWithUserDefineSql("INSERT INTO fenridex_t VALUES (2, 'two')");
		assertEquals(2, my.queryWithUserDefineSql("SELECT * FROM fenridex_t").size());
		assertEquals("two", my.queryWithUserDefineSql4OnwRow("SELECT name FROM fenridex_t WHERE id = 2").get("name"));
		// id = 3 matches no row and the unfiltered select matches two, which covers both one-row
		// failures on this template.
		try {
			my.queryWithUserDefineSql4OnwRow("SELECT name FROM fenridex_t WHERE id = 3");
			fail();
		} catch (NoRowException expected) {
		}
		try {
			my.queryWithUserDefineSql4OnwRow("SELECT name FROM fenridex_t");
			fail();
		} catch (MoreThanOneRowException expected) {
		}
	}
}
