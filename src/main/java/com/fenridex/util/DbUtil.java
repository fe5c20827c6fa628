package com.fenridex.util;

import java.io.File;
import java.io.IOException;

public class DbUtil {
	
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
		// 与DataBaseUtil相同: 等待pg_dump结束, 失败时抛出IOException
		DataBaseUtil.backupDB(dbName, userName, fileName, binPath);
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
		// -c drops database objects before recreating them from the archive.
		str.append(" -c -d ");
		str.append(" " + dbName + " ");
		str.append(filePath);
		// exec splits the string on whitespace, so names and paths must not contain spaces. This
		// returns once pg_restore starts, without reading its exit code or output.
		runtime.exec(str.toString());
	}
}
