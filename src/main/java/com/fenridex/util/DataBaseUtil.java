/*
 * Runs the PostgreSQL client tools under a given bin directory to dump or restore a database.
 * backupDB builds a pg_dump command line for the local server on port 5432 with tar output and
 * hands it to the shell chosen from File.separator. It then drains the merged output, waits, and
 * raises an IOException carrying that output on a nonzero exit. restoreDB builds a pg_restore
 * command with -c and returns as soon as the process starts.
 */
package com.fenridex.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;

public class DataBaseUtil {
	
	/**
	 * 备份数据库
	 * @param dbName
	 *            数据库名
	 * @param userName
	 *            数据库用户名
	 * @param fileName
	 *            文件的目录和名字
	 * @param binPath
	 *            数据库所在目录/bin/
	 * @throws IOException
	 */
	public static void backupDB(String dbName, String userName, String fileName,String binPath)
			throws IOException {
		// 设置bin路径
		StringBuffer stringBuffer = new StringBuffer();
		// binPath is prepended as is, so it must end with a separator, as in
		// "/usr/lib/postgresql/bin/", or be empty so the shell searches PATH.
		stringBuffer.append(binPath + "pg_dump");
		stringBuffer.append(" --host " + "127.0.0.1"
				+ // 数据库所在服务器（本机）
				" --port " + "5432" + // 数据库端口，默认是5432
				" --username " + userName + // 数据库用户名
				" --role " + userName + // -rolename 指定备份操作的角色名；
				" --no-password" + // 禁用口令
				"  --format tar" + // 设置输出格式为tar，默认格式是纯文本
				" --blobs" + // 在备份中包含大对象
				" --verbose" + // 产生详细模式输出
				" --file " + fileName + " ");// 设置输出文件路径名
		stringBuffer.append(dbName);
		final String os = File.separator;// 根据路径分隔符判断系统类型
		Process process = null;
		if ("\\".equals(os)) {
			String[] bat = new String[] { "cmd.exe", "/C", stringBuffer.toString() };// window系统
			// Merging stderr into stdout lets the single reader below drain everything pg_dump
			// prints, so a full pipe cannot stall the dump.
			process = new ProcessBuilder(bat).redirectErrorStream(true).start();
		} else if ("/".equals(os)) {
			String[] bat = new String[] { "/bin/sh", "-c", stringBuffer.toString() };// linux系统
			process = new ProcessBuilder(bat).redirectErrorStream(true).start();
		}
		// If the separator is neither form, nothing runs and the method returns normally.
		if (process == null) return;
		// 读完输出(--verbose), 等待备份结束; 失败时抛出IOException
		StringBuilder output = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			output.append(line).append("\n");
		}
		reader.close();
		try {
			// Called only after the output reached end of stream; a nonzero exit becomes an
			// IOException holding the collected verbose log.
			if (process.waitFor() != 0) {
				throw new IOException("pg_dump failed:\n" + output);
			}
		} catch (InterruptedException e) {
			throw new InterruptedIOException(e.getMessage());
		}
	}

	/**
	 * 恢复数据库
	 * @param dbName
	 *            数据库名
	 * @param userName
	 *            数据库用户名
	 * @param filePath
	 *            文件的目录和名字
	 * @param binPath
	 *            数据库所在目录/bin/
	 * @throws IOException
	 */
	public static void restoreDB(String dbName, String userName,
			String filePath, String binPath) throws IOException {
		Runtime runtime = Runtime.getRuntime();
		// 设置bin路径

		StringBuffer str = new StringBuffer();
		str.append(binPath);
		str.append("pg_restore -U ");
		str.append(userName);
		str.append(" -c -d ");
		str.append(" " + dbName + " ");
		str.append(filePath);
		// Runtime.exec(String) splits on whitespace without a shell, so the double space from the
		// -d step is harmless; the call returns once the process starts and its exit status is not
		// read.
		runtime.exec(str.toString());
	}
}
