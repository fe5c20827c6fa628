/*
 * Creates empty files after making their directories, and finds a named directory at a path or, on
 * request, in its ancestors.
 */
package com.fenridex.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件操作工具
 */
public class FileOperationUtil {

	/**
	 * 新建空文件(含目录), 已有的文件被清空
	 */
	public static File newFile(String path) throws IOException {
		File f = new File(path);
		if (f.getParentFile() != null) f.getParentFile().mkdirs();
		f.delete();
		f.createNewFile();
		return f;
	}

	/**
	 * path下名为name的目录; bUp为true时向上逐级查找; 找不到返回null
	 */
	public static File findPathByFolderName(String path, String name, boolean bUp) {
		// Example: path /a/b, name c, bUp true tries /a/b/c, then /a/c, then /c, and stops when
		// the parent is null; with bUp false only /a/b/c is tried.
		for (File dir = new File(path); dir != null; dir = bUp ? dir.getParentFile() : null) {
			File f = new File(dir, name);
			if (f.isDirectory()) return f;
		}
		return null;
	}
}
