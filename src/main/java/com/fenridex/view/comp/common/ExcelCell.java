/*
 * Pairs cell text with its column name; analysisCell turns numbered rows of raw strings into lists
 * of ExcelCell, one per header, keeping each row's key.
 */
package com.fenridex.view.comp.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Excel文本单元格: 列名和内容
 */
public class ExcelCell {

	private String header;
	private String cellVal;

	public ExcelCell(String header, String cellVal) {
		this.header = header;
		this.cellVal = cellVal;
	}

	public String getHeader() {
		return header;
	}

	public String getCellVal() {
		return cellVal;
	}

	/**
	 * 按数据行号(1..n)返回各行的单元格, 缺少的单元格为空串
	 */
	public static Map<Integer, List<ExcelCell>> analysisCell(List<String> headers, Map<Integer, List<String>> contents) {
		// A HashMap, so iterating the result does not follow row order; look rows up by key.
		Map<Integer, List<ExcelCell>> rows = new HashMap<Integer, List<ExcelCell>>();
		for (Map.Entry<Integer, List<String>> line : contents.entrySet()) {
			List<ExcelCell> cells = new ArrayList<ExcelCell>();
			for (int j = 0; j < headers.size(); j++) {
				// Each row is fitted to the header count: headers [A, B, C] with row [x] give A=x,
				// B="", C="", and values beyond the last header are dropped.
				String val = j < line.getValue().size() ? line.getValue().get(j) : "";
				cells.add(new ExcelCell(headers.get(j), val));
			}
			rows.put(line.getKey(), cells);
		}
		return rows;
	}
}
