/*
 * Runs the scheduled database jobs taken from the Spring context. Analyze and vacuum are checked
 * through PostgreSQL's pg_stat_user_tables. The backup job is configured by sys_config rows and
 * its console output is captured. Its tar is restored into a scratch database, which is polled
 * until a known config row appears. A last run against a database that does not exist checks the
 * printed failure.
 */
package com.fenridex.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenridex.ContextTestBase;
import com.fenridex.util.DataBaseUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class ScheduleJobsTest extends ContextTestBase {

	@Test
	public void analyzeAndVacuumRunThroughTheContext() throws Exception {
		jdbc.update("INSERT INTO sys_config (key, val) VALUES ('analyze_probe', 'x')");
		((DbAnalyzeJob) bean("dbAnalyzeJob")).execute();
		assertTrue(count("SELECT count(*) FROM pg_stat_user_tables WHERE relname = 'sys_config' AND last_analyze IS NOT NULL") == 1);
		((DbVacuumJob) bean("dbVacuumJob")).execute();
		assertTrue(count("SELECT count(*) FROM pg_stat_user_tables WHERE relname = 'sys_config' AND last_vacuum IS NOT NULL") == 1);
	}

	/**
	 * The backup job reports success or failure only by printing, so System.out is swapped for a
	 * buffer while it runs. The finally block restores the stream even if execute throws.
	 */
	private static String executeBackUp() throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			((DbBackUpJob) bean("dbBackUpJob")).execute();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void backUpWritesATarBeforeItReturnsAndRestoreLoadsIt() throws Exception {
		File target = Files.createTempDirectory("backup").toFile();
		// The job writes into a 'temp' folder under the backup path, so that folder is created
		// first. The assertion below requires exactly one file in it.
		new File(target, "temp").mkdir();
		// The database name comes from the jdbc.database system property, so the job dumps the
		// database this test uses. The backup path carries a trailing separator and dbpath is left
		// empty.
		String[][] settings = { { "dbbackup_dbname", System.getProperty("jdbc.database") }, { "dbbackup_username", "postgres" },
				{ "dbbackup_backuppath", target.getPath() + File.separator }, { "dbbackup_dbpath", "" } };
		for (String[] s : settings) {
			jdbc.update("INSERT INTO sys_config (key, val) VALUES (?, ?)", s[0], s[1]);
		}
		assertTrue(executeBackUp().endsWith("backup ok!\n"));
		File[] written = new File(target, "temp").listFiles();
		assertEquals(1, written.length);
		File tar = written[0];
		// Only the shape of the name is checked: twelve digits followed by .tar.
		assertTrue(tar.getName().matches("\\d{12}\\.tar"));

		// WITH (FORCE) drops the database even if connections from an earlier run are still open.
		jdbc.execute("DROP DATABASE IF EXISTS fenridex_restore WITH (FORCE)");
		jdbc.execute("CREATE DATABASE fenridex_restore");
		DataBaseUtil.restoreDB("fenridex_restore", "postgres", tar.getPath(), "");
		String url = "jdbc:postgresql://127.0.0.1:5432/fenridex_restore";
		String restored = null;
		// The restored data may not be readable as soon as restoreDB returns. The loop polls up to
		// 240 times at 250 ms, about 60 seconds. An SQLException means the table is not there yet
		// and is ignored until the next try.
		for (int i = 0; i < 240 && restored == null; i++) {
			Thread.sleep(250);
			Connection con = DriverManager.getConnection(url, "postgres", "");
			try {
				ResultSet rs = con.createStatement().executeQuery("SELECT val FROM sys_config WHERE key = 'dbbackup_username'");
				if (rs.next()) restored = rs.getString(1);
			} catch (SQLException notYet) {
			} finally {
				con.close();
			}
		}
		assertEquals("postgres", restored);
		jdbc.execute("DROP DATABASE fenridex_restore WITH (FORCE)");

		// With a missing database name, pg_dump must fail and the job must print its error instead
		// of 'backup ok!'.
		jdbc.update("UPDATE sys_config SET val = 'fenridex_no_such_db' WHERE key = 'dbbackup_dbname'");
		String printed = executeBackUp();
		assertTrue(printed, printed.contains("DbBackUp Error:pg_dump failed:") && !printed.contains("backup ok!"));
	}
}
