/*
 * Builds binary .xls workbooks cell by cell and turns tab-separated text into one map per row. A
 * caller creates a workbook and a sheet, fills rows with filRow, which picks each cell's value
 * type through getTyle, and then writes the workbook to a stream with buildWorkbook.
 * convertTxt2Maps takes the first line as the header, hands the header and data rows to
 * ExcelHeader and ExcelCell for parsing, and flattens their result into header-to-value maps.
 */
package com.fenridex.util;

import com.fenridex.view.comp.common.ExcelCell;
import com.fenridex.view.comp.common.ExcelHeader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelUtil {
	public static HSSFWorkbook createWorkbook() {
		return new HSSFWorkbook();
	}

	public static Sheet createSheet(HSSFWorkbook wb, String name) {
		return wb.createSheet(name);
	}

	/**
	 * Creates the row at rowno, with one cell per list element starting at column 0, and applies
	 * cs to each cell when it is given. Example: ["a", 1.5, 2, null, 7L] gives text "a", 1.5, 2,
	 * text "" and text "7", since null and unlisted types both get type 0.
	 */
	public static void filRow(Sheet s, int rowno, List data,
			CellStyle cs) {
		Row r = s.createRow(rowno);
		int index = 0;
		for (Object d : data) {
			Cell c = r.createCell(index++);
			if (cs != null) {
				c.setCellStyle(cs);
			}
			switch (getTyle(d)) {
			case 0:
				if (d == null)
					d = "";
				c.setCellValue(d.toString());
				break;
			case 1:
				if (d == null)
					d = 0.0;
				c.setCellValue(((Double) d).doubleValue());
				break;
			case 2:
				if (d == null)
					d = 0;
				c.setCellValue(((Integer) d).intValue());
				break;
			case 3:
				if (d == null)
					d = 0f;
				c.setCellValue(((Float) d).floatValue());
				break;
			}
		}
	}

	public static void buildWorkbook(OutputStream output, Workbook wb)
			throws IOException {
		wb.write(output);
	}

	/**
	 * Returns 0 for String and for anything else, including null; 1 for Double; 2 for Integer; 3
	 * for Float. The switch in filRow depends on these numbers.
	 */
	public static int getTyle(Object o) {
		if (o instanceof String) {
			return 0;
		}
		if (o instanceof Double) {
			return 1;
		}

		if (o instanceof Integer) {
			return 2;
		}

		if (o instanceof Float) {
			return 3;
		}
		return 0;
	}

    /**
    *txt转map=key,map=value;如果txt有多表头，需要显示指定每行表头个多少列并且以\t为分隔符
    * @throws IOException 
    */
    public static List<Map> convertTxt2Maps(String txt) throws IOException{
    	// Passes 2 as headerRowNum.
    	return convertTxt2Maps(txt, 2);
    }
    /**
    *txt转map=key,map=value;如果txt有多表头，需要显示指定每行表头个多少列并且以\t为分隔符
    * @throws IOException 
    */
	public static List<Map> convertTxt2Maps(String txt,int headerRowNum) throws IOException{
    	StringReader read = new StringReader(txt);
    	BufferedReader br = new BufferedReader(read);
    	String row;
    	String[] header = null;
    	Map<Integer,List<String>> contents=new HashMap<Integer, List<String>>();
    	List<Map> maps=new ArrayList<Map>();
    	List<String> values=null;
    	int i=0;
    	// Only the first line is split as the header, even when headerRowNum is above 1; each
    	// later line is stored under its line index, starting at 1. An empty txt leaves header
    	// null and contents empty.
    	while ((row = br.readLine()) != null) {
    		if(i==0){
    			header=row.split("\t");
    		}else{
    			// split drops trailing empty fields, so "3\t\t" gives ["3"] and a row can be
    			// shorter than the header; Arrays.asList returns a fixed-size list.
    			values=Arrays.asList(row.split("\t"));
    			contents.put(i, values);
    		}
    		i++;
    	}
    	Map rows = ExcelCell.analysisCell(ExcelHeader.analysisHeader(header, headerRowNum), contents);
    	// Looks up keys 1 to rows.size() in order, so the result has one map per data row only if
    	// analysisCell keys its rows continuously from 1.
    	for(int j=1;j<=rows.size();j++){
    		List objs=(List)rows.get(j);
    		Map map = new HashMap();
    		for(int m=0;m<objs.size();m++){
    			// When two cells share a header, the later cell overwrites the earlier one's value
    			// in the map.
    			map.put(((ExcelCell)objs.get(m)).getHeader(), ((ExcelCell)objs.get(m)).getCellVal());
    		}
    		maps.add(map);
    	}
    	
    	return maps;
    }
}
