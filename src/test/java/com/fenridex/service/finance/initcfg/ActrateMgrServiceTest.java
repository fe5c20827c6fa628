/*
 * Tests the exchange-rate service on fs_xrate. It saves and soft-deletes single rates and batches,
 * and updates rates from JSON rows. It joins currencies with their adjusted rates into one string.
 * It looks up the rates of a year and period through fs_period. The saved helper sets xtype '*'
 * and an adjustment of 1, so rows differ only where a test sets them.
 */
package com.fenridex.service.finance.initcfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenridex.ContextTestBase;
import com.fenridex.exception.CommonRuntimeException;
import com.fenridex.model.finance.fs.FsXrate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.operamasks.org.json.simple.JSONArray;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ActrateMgrServiceTest extends ContextTestBase {

	private final ActrateMgrService service = bean("actrateMgrService");

	private FsXrate saved(Long actsetid, Long periodid, String currency, String rate) {
		FsXrate x = new FsXrate();
		x.setActsetid(actsetid);
		x.setPeriodid(periodid);
		x.setCurrencyfm(currency);
		x.setXtype("*");
		x.setRate(new BigDecimal(rate));
		x.setRateadjust(new BigDecimal("1"));
		service.saveData(x);
		return x;
	}

	// Reads one numeric column of a rate row. The column name is concatenated into the SQL and
	// comes only from the tests.
	private BigDecimal column(String col, long id) {
		return jdbc.queryForObject("SELECT " + col + " FROM fs_xrate WHERE id = ?", BigDecimal.class, id);
	}

	@Test
	public void saveDataThenRemoveDateSoftDeletes() {
		FsXrate x = saved(1L, 1L, "USD", "6.2");
		assertEquals(Boolean.FALSE, isdelete("fs_xrate", x.getId()));
		service.removeDate(x.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_xrate", x.getId()));
	}

	@Test
	public void removeDatedelAndDelBatchSoftDeleteRates() {
		long a = saved(1L, 1L, "USD", "1").getId(), b = saved(1L, 1L, "EUR", "1").getId();
		long c = saved(1L, 1L, "JPY", "1").getId(), d = saved(1L, 1L, "GBP", "1").getId();
		try {
			// '1;DROP' is not a number, so delBatch throws before soft-deleting anything and a
			// stays live.
			service.delBatch(new String[] { String.valueOf(a), "1;DROP" });
			fail();
		} catch (NumberFormatException expected) {
		}
		assertEquals(Boolean.FALSE, isdelete("fs_xrate", a));
		service.delBatch(new String[] { String.valueOf(a), String.valueOf(b) });
		service.removeDatedel(d);
		assertEquals(Boolean.TRUE, isdelete("fs_xrate", a));
		assertEquals(Boolean.TRUE, isdelete("fs_xrate", b));
		assertEquals(Boolean.FALSE, isdelete("fs_xrate", c));
		assertEquals(Boolean.TRUE, isdelete("fs_xrate", d));
	}

	@Test
	public void saveDtlDatasUpdatesRatesAndStopsOnARowWithoutRate() {
		FsXrate a = saved(2L, 1L, "USD", "6.0"), b = saved(2L, 1L, "EUR", "7.0");
		JSONArray rows = new JSONArray();
		// xtype ' / ' is stored trimmed as '/', and rate and rateadjust may arrive as strings. Row
		// b gives rate as a double and no rateadjust, so its adjustment of 1 stays.
		rows.add(row("id", a.getId(), "xtype", " / ", "rate", "6.5", "rateadjust", "6.25"));
		rows.add(row("id", b.getId(), "xtype", "*", "rate", 7.5));
		service.saveDtlDatas(rows);
		assertEquals(0, new BigDecimal("6.5").compareTo(column("rate", a.getId())));
		assertEquals(0, new BigDecimal("6.25").compareTo(column("rateadjust", a.getId())));
		assertEquals("/", jdbc.queryForObject("SELECT xtype FROM fs_xrate WHERE id = ?", String.class, a.getId()));
		assertEquals(0, new BigDecimal("7.5").compareTo(column("rate", b.getId())));
		assertEquals(0, BigDecimal.ONE.compareTo(column("rateadjust", b.getId())));

		rows = new JSONArray();
		// A row without a rate makes saveDtlDatas throw CommonRuntimeException. xtype still reads
		// '/' afterwards, so this row's '*' was not applied.
		rows.add(row("id", a.getId(), "xtype", "*"));
		try {
			service.saveDtlDatas(rows);
			fail();
		} catch (CommonRuntimeException expected) {
		}
		assertEquals("/", jdbc.queryForObject("SELECT xtype FROM fs_xrate WHERE id = ?", String.class, a.getId()));
	}

	@Test
	public void getNewRateStringJoinsCurrencyAndAdjustedRate() {
		JSONArray rows = new JSONArray();
		// An empty array yields an empty string.
		assertEquals("", service.getNewRateString(rows));
		rows.add(row("currencyfm", "USD", "rateadjust", "6.2"));
		rows.add(row("currencyfm", "EUR", "rateadjust", "7.1"));
		// Pairs are currency=rateadjust joined by ';' with no trailing separator, as in
		// USD=6.2;EUR=7.1.
		assertEquals("USD=6.2;EUR=7.1", service.getNewRateString(rows));
	}

	@Test
	public void getPriorRateReturnsTheRatesOfThatYearAndPeriodOnly() {
		// Periods 1 and 2 of 2024 in account set 3. Only the rate tied to period 1 should come
		// back.
		long p1 = insert("INSERT INTO fs_period (id, actsetid, year, period) VALUES (nextval('seq_id'), 3, 2024, 1) RETURNING id");
		long p2 = insert("INSERT INTO fs_period (id, actsetid, year, period) VALUES (nextval('seq_id'), 3, 2024, 2) RETURNING id");
		saved(3L, p1, "USD", "6.1");
		saved(3L, p2, "USD", "6.3");
		// Arguments are year, period and account set.
		List<Map> rates = service.getPriorRate(2024, 1, 3L);
		assertEquals(1, rates.size());
		assertEquals("USD", rates.get(0).get("currencyfm"));
		assertEquals(0, new BigDecimal("6.1").compareTo((BigDecimal) rates.get(0).get("rate")));
	}
}
