/*
 * Runs "ANALYZE;" through the sysUserDao bean. A static flag is shared by every instance, so an
 * overlapping call prints a warning and returns.
 */
package com.fenridex.schedule;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.util.ApplicationUtilBase;

public class DbAnalyzeJob implements java.io.Serializable {

	private static boolean running = false;

	public DbAnalyzeJob() {
	}

	public void execute() throws Exception {

		System.out.println("DbAnalyze Start:" + new java.util.Date());

		if (running) {
			System.out.println("@@@ DbAnalyze wraning:another process is running!");
			return;
		} else {
			running = true;
		}

		try {
			runAnalyze();
		} catch (Exception ex) {
			throw ex;
		} finally {
			// The flag is reset in finally so that a failed run, whose exception still reaches the
			// caller, does not block later runs.
			running = false;
		}
	}

	private void runAnalyze() throws Exception {

		BaseDaoImpl bd = (BaseDaoImpl) ApplicationUtilBase.getBeanFromSpringIoc("sysUserDao");
		bd.executeSQL("ANALYZE;");

	}
}
