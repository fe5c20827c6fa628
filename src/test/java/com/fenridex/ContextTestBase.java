/*
 * Base for integration tests run against a live PostgreSQL database named by the jdbc.database
 * system property. Only the first test class in the JVM resets the schema and calls Main.main;
 * later classes reuse that context and just rebuild jdbc from its dataSource bean. Small helpers
 * wrap JdbcTemplate for counts, INSERT ... RETURNING ids, JSON rows and isdelete lookups.
 */
package com.fenridex;

import com.fenridex.util.ApplicationUtilBase;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.operamasks.org.json.simple.JSONObject;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Loads schema.sql afresh into the test database, then starts the program through Main.main once
 * for the whole run.
 */
public abstract class ContextTestBase {

	protected static JdbcTemplate jdbc;

	@BeforeClass
	public static void startProgram() throws Exception {
		// A non-null context marks that setup already ran in this JVM, so the schema is wiped only
		// once per run.
		if (ApplicationUtilBase.applicationContext == null) {
			String url = "jdbc:postgresql://127.0.0.1:5432/" + System.getProperty("jdbc.database");
			Connection con = DriverManager.getConnection(url, "postgres", "");
			Statement st = con.createStatement();
			// CASCADE removes every object in public, so tests start from exactly what schema.sql
			// creates.
			st.execute("DROP SCHEMA public CASCADE; CREATE SCHEMA public;");
			st.execute(new String(Files.readAllBytes(Paths.get("src/main/resources/schema.sql")), "UTF-8"));
			con.close();
			Main.main(new String[0]);
		}
		// Reset for every test class, so all subclasses query through the same dataSource as the
		// program.
		jdbc = new JdbcTemplate((DataSource) bean("dataSource"));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T bean(String name) {
		return (T) ApplicationUtilBase.getBeanFromSpringIoc(name);
	}

	protected static long count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Long.class, args);
	}

	/** runs an INSERT ... RETURNING id */
	protected static long insert(String sql, Object... args) {
		return jdbc.queryForObject(sql, Long.class, args);
	}

	/** a JSON row as the pages hand it on: key, value, key, value ... */
	@SuppressWarnings("unchecked")
	protected static JSONObject row(Object... kv) {
		JSONObject o = new JSONObject();
		// Reads pairs in steps of two; an odd number of arguments throws
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
		return o;
	}

	protected static Boolean isdelete(String table, long id) {
		// The table name is concatenated into the SQL, so only fixed names belong here; an id with
		// no row makes queryForObject throw.
		return jdbc.queryForObject("SELECT isdelete FROM " + table + " WHERE id = ?", Boolean.class, id);
	}
}
