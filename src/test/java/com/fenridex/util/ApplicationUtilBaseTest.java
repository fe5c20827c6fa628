/*
 * Exercises the static helpers of ApplicationUtilBase and the log utilities against the Spring
 * test context from ContextTestBase. It covers filling audit fields through AspectJ join points,
 * the read-only guard, sys_log rows, licence reads from sys_config, client-window scripts captured
 * from standard output, and a few helpers. Each test that changes shared state (the isReadOnlyDB
 * flag, sys_config rows, System.out, a bin directory) puts it back in a finally block, so later
 * tests see the original state.
 */
package com.fenridex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenridex.ContextTestBase;
import com.fenridex.exception.ReadOnlyDBException;
import com.fenridex.model.finance.fs.FsActset;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;

public class ApplicationUtilBaseTest extends ContextTestBase {

	/**
	 * Builds a join point whose only argument is the entity, with null signature, this and target,
	 * so the entity can only be reached through the arguments.
	 */
	private static JoinPoint point(Object entity) {
		return Factory.makeJP(null, null, null, new Object[] { entity });
	}

	/**
	 * Seeds each audit field with a marker ("old", corpid 1, deleted TRUE) so the assertions show
	 * which fields a helper overwrote and which it left alone; inputtime and updatetime stay null.
	 */
	private static FsActset entity() {
		FsActset e = new FsActset();
		e.setInputer("old");
		e.setUpdater("old");
		e.setCorpid(1L);
		e.setIsdelete(Boolean.TRUE);
		return e;
	}

	@Test
	public void aopProcessFillsTheAuditFields() {
		FsActset created = entity();
		JoinPoint jp = point(created);
		// Create returns the same join point, sets inputer and inputtime and resets isdelete to
		// FALSE, but leaves corpid at 1 rather than 5 and does not touch updater.
		assertSame(jp, ApplicationUtilBase.aopProcessCreate(jp, "bob", 5L));
		assertEquals("bob", created.getInputer());
		assertNotNull(created.getInputtime());
		assertEquals(Boolean.FALSE, created.getIsdelete());
		assertEquals(Long.valueOf(1), created.getCorpid());
		assertEquals("old", created.getUpdater());

		FsActset updated = entity();
		// Update changes only updater and updatetime; inputtime staying null shows no create
		// fields were filled.
		ApplicationUtilBase.aopProcessUpdate(point(updated), "carol");
		assertEquals("carol", updated.getUpdater());
		assertNotNull(updated.getUpdatetime());
		assertEquals("old", updated.getInputer());
		assertNull(updated.getInputtime());

		// The populated entity keeps its create fields and gains only update fields, while the
		// all-null one gets inputer "dave", isdelete FALSE and corpid 6, unlike the corpid 1 kept
		// at create above.
		FsActset either = entity(), fresh = new FsActset();
		ApplicationUtilBase.aopProcessCreateOrUpdate(point(either), "dave", 6L);
		ApplicationUtilBase.aopProcessCreateOrUpdate(point(fresh), "dave", 6L);
		assertEquals("old", either.getInputer());
		assertEquals(Boolean.TRUE, either.getIsdelete());
		assertEquals(Long.valueOf(1), either.getCorpid());
		assertEquals("dave", either.getUpdater());
		assertNotNull(either.getUpdatetime());
		assertEquals("dave", fresh.getInputer());
		assertEquals(Boolean.FALSE, fresh.getIsdelete());
		assertEquals(Long.valueOf(6), fresh.getCorpid());
	}

	@Test
	public void aopProcessRefusesAReadOnlyDatabase() {
		// isReadOnlyDB is static and shared by every test, so it is reset in the finally block.
		ApplicationUtilBase.isReadOnlyDB = true;
		try {
			// One pass per helper; fail() runs only if the call returns normally, and only
			// ReadOnlyDBException is caught, so any other exception also fails the test.
			for (int i = 0; i < 3; i++) {
				try {
					if (i == 0) ApplicationUtilBase.aopProcessCreate(point(entity()), "x", 1L);
					if (i == 1) ApplicationUtilBase.aopProcessUpdate(point(entity()), "x");
					if (i == 2) ApplicationUtilBase.aopProcessCreateOrUpdate(point(entity()), "x", 1L);
					fail();
				} catch (ReadOnlyDBException expected) {
				}
			}
		} finally {
			ApplicationUtilBase.isReadOnlyDB = false;
		}
	}

	@Test
	public void logsWriteASysLogRowUnlessTheTextIsEmpty() {
		AppLog.log("app it's");
		ApplicationLogUtil.log("eve", "util \\ log", null);
		AppLog.log("eve", "", "1");
		ApplicationLogUtil.log(null);
		// The one-argument log is expected to store username '-1' and iserror '0'; the apostrophe
		// is doubled for SQL.
		assertEquals(1, count("SELECT count(*) FROM sys_log WHERE username = '-1' AND loginfo = 'app it''s' AND iserror = '0'"));
		assertEquals(1, count("SELECT count(*) FROM sys_log WHERE username = 'eve' AND loginfo = 'util \\ log' AND iserror IS NULL"));
		// Neither the empty-text call nor the null call may leave a row.
		assertEquals(0, count("SELECT count(*) FROM sys_log WHERE loginfo = '' OR loginfo IS NULL"));
	}

	@Test
	public void licenceStaysInForce() {
		// With both licence rows present, the test expects a user count of 0, an empty module list
		// and checkSysModule still true.
		jdbc.update("INSERT INTO sys_config (key, val) VALUES ('sysuser', 'ENCODED'), ('sysmodule', 'ENCODED')");
		try {
			assertEquals(0, ApplicationUtilBase.getSysUser());
			assertEquals("User Count:\n\t0\nModule:\n\t", ApplicationUtilBase.getLicences());
			assertTrue(ApplicationUtilBase.checkSysModule());
		} finally {
			jdbc.update("DELETE FROM sys_config WHERE key IN ('sysuser', 'sysmodule')");
		}
	}

	/**
	 * Redirects System.out to memory for the call; restoring it in finally keeps later output on
	 * the console even if the call throws.
	 */
	private static String printed(Runnable call) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			call.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void clientWindowScriptsGoToTheBrowser() {
		// udid is joined with '?' or with '&' depending on whether the URL already has a query.
		assertTrue(ApplicationUtilBase.chaosUrlArs("http://h/p").matches("http://h/p\\?udid=[0-9a-f]{32}"));
		assertTrue(ApplicationUtilBase.chaosUrlArs("http://h/p?a=1").matches("http://h/p\\?a=1&udid=[0-9a-f]{32}"));
		String script = printed(new Runnable() {
			public void run() {
				ApplicationUtilBase.openWindow("w", "http://h/p");
				ApplicationUtilBase.openWindow("w", "http://h/p", 400, 100);
				ApplicationUtilBase.openDzzWindow("dzz", "http://h/d", "win7");
				ApplicationUtilBase.openWindow("w", "");
			}
		});
		String[] lines = script.split("\n");
		// Four calls give three lines, so the empty-URL call prints nothing.
		assertEquals(3, lines.length);
		assertTrue(lines[0].startsWith("window.open('http://h/p?udid="));
		// The call with 400 and 100 is expected to produce width=400,height=200.
		assertTrue(lines[1].contains("'width=400,height=200"));
		assertTrue(lines[2].matches("top\\.OpenWindow\\('dzz', 'http://h/d\\?udid=[0-9a-f]{128}&ufid=[0-9a-f]{128}', 'win7',.*"));
	}

	@Test(timeout = 60000)
	public void otherHelpers() throws Exception {
		Calendar expected = Calendar.getInstance();
		expected.add(Calendar.MONTH, 2);
		assertTrue(Math.abs(ApplicationUtilBase.getDataAfterToday(2).getTime() - expected.getTimeInMillis()) < 5000);
		assertEquals("hello\n", AppUtilBase.process("echo hello").toString());
		File noisy = File.createTempFile("noisy", ".sh");
		noisy.deleteOnExit();
		// Writes 70000 spaces to stderr before echoing; the expected "done\n" shows the stderr
		// output is kept out of the returned text.
		Files.write(noisy.toPath(), "head -c 70000 /dev/zero | tr '\\0' ' ' >&2\necho done\n".getBytes("UTF-8"));
		assertEquals("done\n", AppUtilBase.process("sh " + noisy.getPath()).toString());
		assertSame(ApplicationUtilBase.applicationContext.getBean("commonDBService"), ApplicationUtilBase.getBeanFromSpringIoc("commonDBService"));

		// With a bin directory inside the class-path root, the reported path is expected to be
		// that root.
		File root = new File(javax.faces.application.Application.class.getResource("/").toURI());
		File bin = new File(root, "bin");
		bin.mkdir();
		try {
			assertEquals(root.getPath(), ApplicationUtilBase.getWebApplicationPath());
		} finally {
			bin.delete();
		}
	}
}
