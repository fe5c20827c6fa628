/*
 * Builds column names from flattened header text, merging stacked header rows column by column.
 */
package com.fenridex.view.comp.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Excel文本表头
 */
public class ExcelHeader {

	/**
	 * 列名列表; headerRowNum不大于1时每个表头单元格即列名,
	 * 大于1时表头行为多行表头依次相接(每行headerRowNum列), 第j列的名称为其各行非空单元格以'.'相连
	 */
	public static List<String> analysisHeader(String[] header, int headerRowNum) {
		// Trace with headerRowNum 3 and header [a, b, c, d, e, f]: cols is 3, so column 0 joins a
		// and d into "a.d", column 1 gives "b.e" and column 2 gives "c.f"; if b were blank, column
		// 1 would be just "e".
		int cols = headerRowNum > 1 ? headerRowNum : header.length;
		List<String> names = new ArrayList<String>();
		for (int j = 0; j < cols; j++) {
			StringBuilder name = new StringBuilder();
			for (int k = j; k < header.length; k += cols) {
				String cell = header[k].trim();
				if (cell.length() == 0) continue;
				if (name.length() > 0) name.append('.');
				name.append(cell);
			}
			names.add(name.toString());
		}
		return names;
	}
}
