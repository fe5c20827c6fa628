package com.fenridex.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenridex.ContextTestBase;
import com.fenridex.util.DataBaseUtil;

import java.io.File;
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

	/** waits until a file that a started process writes stops growing */
	private static File awaitFile(File dir) throws Exception {
		long size = -1;
		for (int i = 0; i < 120; i++) {
			File[] files = dir.listFiles();
			if (files != null && files.length == 1 && files[0].length() > 0 && files[0].length() == size) return files[0];
			size = files != null && files.length == 1 ? files[0].length() : -1;
			Thread.sleep(500);
		}
		throw new AssertionError("nothing written in " + dir);
	}

	@Test
	public void backUpWritesATarWithTheSysConfigSettingsAndRestoreLoadsIt() throws Exception {
		File target = Files.createTempDirectory("backup").toFile();
		new File(target, "temp").mkdir();
		String[][] settings = { { "dbbackup_dbname", System.getProperty("jdbc.database") }, { "dbbackup_username", "postgres" },
				{ "dbbackup_backuppath", target.getPath() + File.separator }, { "dbbackup_dbpath", "" } };
		for (String[] s : settings) {
			jdbc.update("INSERT INTO sys_config (key, val) VALUES (?, ?)", s[0], s[1]);
		}
		((DbBackUpJob) bean("dbBackUpJob")).execute();
		File tar = awaitFile(new File(target, "temp"));
		assertTrue(tar.getName().matches("\\d{12}\\.tar"));

		jdbc.execute("DROP DATABASE IF EXISTS fenridex_restore WITH (FORCE)");
		jdbc.execute("CREATE DATABASE fenridex_restore");
		DataBaseUtil.restoreDB("fenridex_restore", "postgres", tar.getPath(), "");
		String url = "jdbc:postgresql://127.0.0.1:5432/fenridex_restore";
		String restored = null;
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
	}
}
