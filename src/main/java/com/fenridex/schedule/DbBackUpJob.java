/*
 * Writes a database backup through DataBaseUtil.backupDB, using four settings read from the system
 * configuration. A static flag makes an overlapping call print a warning and return. On success
 * the step log built by dbBackUp is printed; an IOException is printed instead of rethrown.
 */
package com.fenridex.schedule;

import com.fenridex.util.ConfigUtils;
import com.fenridex.util.DataBaseUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DbBackUpJob implements java.io.Serializable {

	private static boolean running = false;

	public DbBackUpJob() {
	}

	public void execute() throws Exception {

		String msg = "DbBackUp Start:" + new java.util.Date();
		System.out.println(msg);

		if (running) {
			System.out.println("@@@ DbBackUpJob wraning:another process is running!");
			return;
		} else {
			running = true;
		}

		try {

			msg = dbBackUp();

			System.out.println(msg);

		} catch (IOException ex) {
			// The error text is appended to the start line and printed.
			msg += "\nDbBackUp Error:" + ex.getLocalizedMessage();
			System.out.println(msg);
		} finally {
			running = false;
		}
	}

	/**
	 * 数据库系统自动备份
	 * 
	 */
	public String dbBackUp() throws IOException {

		String dbName = ConfigUtils.findSysCfgVal("dbbackup_dbname");
		String dbUserName = ConfigUtils.findSysCfgVal("dbbackup_username");
		String targetPath = ConfigUtils.findSysCfgVal("dbbackup_backuppath");
		String dbPath = ConfigUtils.findSysCfgVal("dbbackup_dbpath");

		StringBuffer msg = new StringBuffer();

		msg.append("Backup start...");

		String OS = System.getProperty("os.name");
		msg.append("\nOS:" + OS);
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		// The name is the twelve digits of yyyyMMddHHmm plus ".tar", so two backups started in the
		// same minute get the same file name.
		String fileName = sdf.format(date) + ".tar";
		msg.append("\nFile name:" + fileName + "");

		msg.append("\nbackup path:" + targetPath + "");
		msg.append("\ndbpath:" + dbPath + "");

		// No separator is added before "temp", so the configured backup path must end with one for
		// the file to land in its temp subfolder.
		DataBaseUtil.backupDB(dbName, dbUserName, targetPath + "temp" + File.separator + fileName, dbPath);

		msg.append("\nbackup ok!");

		return msg.toString();
	}
}
