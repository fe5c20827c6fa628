/*
 * Runs "VACUUM;" through the sysUserDao bean. A static flag is shared by every instance, so an
 * overlapping call prints a warning and returns.
 */
package com.fenridex.schedule;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.util.ApplicationUtilBase;

public class DbVacuumJob implements java.io.Serializable {

	private static boolean running = false;

	public DbVacuumJob() {
	}

	public void execute() throws Exception {

		System.out.println("VACUUM Start:" + new java.util.Date());

		if (running) {
			System.out.println("@@@ DbVacuumJob wraning:another process is running!");
			return;
		} else {
			running = true;
		}

		try {
			runVacuum();
		} catch (Exception ex) {
			throw ex;
		} finally {
			// The flag is reset in finally so that a failed run, whose exception still reaches the
			// caller, does not block later runs.
			running = false;
		}
	}

	private void runVacuum() throws Exception {

		BaseDaoImpl bd = (BaseDaoImpl) ApplicationUtilBase.getBeanFromSpringIoc("sysUserDao");
		bd.executeSQL("VACUUM;");

	}
}
