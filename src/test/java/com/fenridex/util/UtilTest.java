/*
 * Checks ExcelUtil, DateTimeUtil and ExceptionUtil without a Spring context. It writes an HSSF
 * workbook and reads it back, parses tab-separated text with one- and two-row headers into maps,
 * checks month bounds, week counts and the first-day string, and pulls marked database error text
 * out of nested exception chains.
 */
package com.fenridex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

@SuppressWarnings("rawtypes")
public class UtilTest {

	@Test
	public void excelWorkbookIsBuiltAndReadBack() throws Exception {
		HSSFWorkbook wb = ExcelUtil.createWorkbook();
		Sheet sheet = ExcelUtil.createSheet(wb, "rates");
		// Covers String, Double, Integer, Float and null in one row: numbers are read back as
		// numeric cells and null as an empty string cell.
		ExcelUtil.filRow(sheet, 0, Arrays.asList("USD", 6.5d, 7, 1.5f, null), null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExcelUtil.buildWorkbook(out, wb);
		// Reads the written bytes back so the assertions see what was actually serialized.
		Row row = new HSSFWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet("rates").getRow(0);
		assertEquals("USD", row.getCell(0).getStringCellValue());
		assertEquals(6.5, row.getCell(1).getNumericCellValue(), 0);
		assertEquals(7, row.getCell(2).getNumericCellValue(), 0);
		assertEquals(1.5, row.getCell(3).getNumericCellValue(), 0);
		assertEquals("", row.getCell(4).getStringCellValue());
	}

	/**
	 * Expects an even number of arguments, as alternating keys and values.
	 */
	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new HashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	@Test
	public void convertTxt2MapsWithAPlainAndATwoRowHeader() throws Exception {
		// The last data row has no name cell, and it maps to an empty string rather than leaving
		// the key out.
		List<Map> plain = ExcelUtil.convertTxt2Maps("code\tname\nA1\tOne\nA2", 0);
		assertEquals(Arrays.asList(map("code", "A1", "name", "One"), map("code", "A2", "name", "")), plain);
		// With 3, the first six cells form two header rows of three. amount over debit gives
		// "amount.debit", an empty cell over credit gives "credit", and code over an empty cell
		// gives "code", so the data 10, 20, X map to those keys.
		List<Map> twoRows = ExcelUtil.convertTxt2Maps("amount\t\tcode\tdebit\tcredit\t\n10\t20\tX", 3);
		assertEquals(Arrays.asList(map("amount.debit", "10", "credit", "20", "code", "X")), twoRows);
	}

	@Test
	public void monthBoundsAndWeeks() throws Exception {
		// For 2024-03-31 the bounds are expected for February, the month before, ending on the
		// 29th because 2024 is a leap year.
		Map<String, String> bounds = DateTimeUtil.getFirstday_Lastday_Month(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-31"));
		assertEquals("2024-02-01 00:00:00", bounds.get("first"));
		assertEquals("2024-02-29 23:59:59", bounds.get("last"));
		assertEquals(53, DateTimeUtil.getWeeks(2024));
		assertEquals(53, DateTimeUtil.getWeeks(2023));
		// The expected value is the current month's first day at midnight, built from the result's
		// own year-month prefix.
		assertEquals(DateTimeUtil.getFirstDay().substring(0, 8) + "01 00:00:00", DateTimeUtil.getFirstDay());
	}

	@Test
	public void getDBExceptionTakesTheMarkedTextOfTheNextException() {
		BatchUpdateException batch = new BatchUpdateException();
		// The text after "<DB Exception>:" up to the newline is expected to be taken from the next
		// exception of a BatchUpdateException found two causes deep.
		batch.setNextException(new SQLException("ERROR: <DB Exception>:code is taken\n  Where: f_import"));
		assertEquals("code is taken", ExceptionUtil.getDBException(new RuntimeException(new RuntimeException(batch))));
		assertNull(ExceptionUtil.getDBException(new RuntimeException(new SQLException("other"))));
		BatchUpdateException unchained = new BatchUpdateException();
		// Null is expected when the chain has no BatchUpdateException or its next exception is
		// unset; without a newline, the rest of the message is taken.
		assertNull(ExceptionUtil.getDBException(new RuntimeException(unchained)));
		unchained.setNextException(new SQLException("ERROR: <DB Exception>:no newline"));
		assertEquals("no newline", ExceptionUtil.getDBException(new RuntimeException(unchained)));
	}
}
