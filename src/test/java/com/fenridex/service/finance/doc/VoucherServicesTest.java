/*
 * Tests the voucher header and detail services. It adds, updates and soft-deletes detail rows from
 * JSON arrays, and lists a voucher's live details as JSON with account descriptions. It
 * soft-deletes vouchers and then deletes them for good, and reads the exchange rates of one year
 * and period. Helpers create headers with account set 20 and detail rows through the service, so
 * each row has a generated id. Results are checked with direct SQL or by parsing the returned
 * JSON.
 */
package com.fenridex.service.finance.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fenridex.ContextTestBase;
import com.fenridex.exception.CommonRuntimeException;
import com.fenridex.model.finance.fs.FsAct;
import com.fenridex.model.finance.fs.FsVch;
import com.fenridex.model.finance.fs.FsVchdtl;
import com.fenridex.model.finance.fs.FsXrate;
import com.fenridex.service.finance.initcfg.ActrateMgrService;
import com.fenridex.service.finance.initcfg.SubjectMgrService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.junit.Test;
import org.operamasks.org.json.simple.JSONArray;
import org.operamasks.org.json.simple.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class VoucherServicesTest extends ContextTestBase {

	private final VchdtlMgrService details = bean("vchdtlMgrService");
	private final VchMgrService vouchers = bean("vchMgrService");

	// Saves a voucher header with account set 20 through saveMasterData, which fills in the id
	// that detail rows point to.
	private FsVch voucher() {
		FsVch vch = new FsVch();
		vch.setActsetid(20L);
		details.saveMasterData(vch);
		return vch;
	}

	// Builds the JSONArray form the detail services read, one JSONObject per row.
	private static JSONArray rows(JSONObject... rows) {
		JSONArray a = new JSONArray();
		a.addAll(Arrays.asList(rows));
		return a;
	}

	// Saves one detail row through the service for the given voucher, order and optional account,
	// and returns it with its id.
	private FsVchdtl detail(long vchid, int order, Long actid) {
		FsVchdtl d = new FsVchdtl();
		d.setVchid(vchid);
		d.setVdorder((short) order);
		d.setActid(actid);
		details.saveDtlData(d);
		return d;
	}

	@Test
	public void adddtlStoresOneDetailPerRow() {
		FsVch vch = voucher();
		// Amounts are given as strings and actid as numbers. Account set 20 is passed separately
		// and must end up on every stored row, which the check on the second row confirms.
		details.adddtl(rows(row("actid", 1, "damt", "100.5", "vchdesc", "a"), row("actid", 2, "camt", "100.5")), vch.getId(), 20L);
		List<Map<String, Object>> stored = jdbc.queryForList("SELECT actid, damt, camt, actsetid FROM fs_vchdtl WHERE vchid = ? ORDER BY actid", vch.getId());
		assertEquals(2, stored.size());
		assertEquals(0, new BigDecimal("100.5").compareTo((BigDecimal) stored.get(0).get("damt")));
		assertEquals(0, new BigDecimal("100.5").compareTo((BigDecimal) stored.get(1).get("camt")));
		assertEquals(20L, ((Number) stored.get(1).get("actsetid")).longValue());
	}

	@Test
	public void getVchdtlByVchIdListsLiveDetailsInOrderWithTheAccount() {
		FsAct act = new FsAct();
		act.setCode("1001");
		act.setName("Cash");
		((SubjectMgrService) bean("subjectMgrService")).saveData(act);
		long vchid = voucher().getId();
		// Saved out of order, so the listing's order must come from vdorder rather than from
		// insertion.
		FsVchdtl second = detail(vchid, 2, act.getId()), first = detail(vchid, 1, null);
		// Three more rows are removed three different ways: removeDatedtl by id, removes by an id
		// list, and deldtl by JSON rows carrying an id. None of them may appear in the listing.
		FsVchdtl[] removed = { detail(vchid, 3, null), detail(vchid, 4, null), detail(vchid, 5, null) };
		details.removeDatedtl(removed[0].getId());
		details.removes(Arrays.asList(removed[1].getId()));
		details.deldtl(rows(row("id", removed[2].getId())));
		// Only the two live rows come back, first then second by order. actdesc joins the account
		// code and name with a space, as in '1001 Cash'.
		List<Map> json = (List<Map>) JSONValue.parse(details.getVchdtlByVchId(vchid));
		assertEquals(2, json.size());
		assertEquals(first.getId(), ((Number) json.get(0).get("id")).longValue());
		assertEquals(second.getId(), ((Number) json.get(1).get("id")).longValue());
		assertEquals("1001 Cash", json.get(1).get("actdesc"));
	}

	@Test
	public void saveDtlDatasAndSaveOrModifyUpdateAndDeldtlNeedsAnId() {
		long vchid = voucher().getId();
		FsVchdtl d = detail(vchid, 1, 1L);
		// A row carrying an existing id updates that row instead of inserting one. actid arrives
		// as the string '7' and is stored as a number, and 21 is the account set argument.
		details.saveDtlDatas(rows(row("id", d.getId(), "actid", "7", "vchdesc", "paid", "cyid", "USD", "oamt", "10", "xrate", "6.5",
				"damt", "65", "camt", "0")), 21L);
		Map<String, Object> stored = jdbc.queryForMap("SELECT actid, vchdesc, damt, actsetid FROM fs_vchdtl WHERE id = ?", d.getId());
		assertEquals(7L, ((Number) stored.get("actid")).longValue());
		assertEquals("paid", stored.get("vchdesc"));
		assertEquals(0, new BigDecimal("65").compareTo((BigDecimal) stored.get("damt")));
		// Still one detail row, which shows the update did not insert.
		assertEquals(1, count("SELECT count(*) FROM fs_vchdtl WHERE vchid = ?", vchid));
		FsVchdtl added = new FsVchdtl();
		added.setVchid(vchid);
		d.setVchdesc("changed");
		// saveOrModify updates the row that has an id and inserts the one without, giving two
		// rows.
		details.saveOrModify(Arrays.asList(d, added));
		assertEquals(2, count("SELECT count(*) FROM fs_vchdtl WHERE vchid = ?", vchid));
		assertEquals("changed", jdbc.queryForObject("SELECT vchdesc FROM fs_vchdtl WHERE id = ?", String.class, d.getId()));
		try {
			// A row with no id cannot be deleted and must raise CommonRuntimeException.
			details.deldtl(rows(row("vchdesc", "new row")));
			fail();
		} catch (CommonRuntimeException expected) {
		}
	}

	@Test
	public void removeDateSoftDeletesThenDeleteVchsRemovesThem() {
		// kept is saved through the voucher service with no account set and is never marked
		// deleted.
		FsVch a = voucher(), b = voucher(), kept = new FsVch();
		vouchers.saveData(kept);
		FsVchdtl da = detail(a.getId(), 1, null), db = detail(b.getId(), 1, null), dk = detail(kept.getId(), 1, null);
		// removeDate on the detail service marks both the voucher and its detail as deleted.
		details.removeDate(a.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_vch", a.getId()));
		assertEquals(Boolean.TRUE, isdelete("fs_vchdtl", da.getId()));
		// Ids are passed as strings, and the updater contains a quote that must be stored as
		// given.
		vouchers.removeDate(new String[] { String.valueOf(b.getId()) }, "o'neil");
		assertEquals("o'neil", jdbc.queryForObject("SELECT updater FROM fs_vch WHERE id = ?", String.class, b.getId()));
		// b's detail is marked deleted directly, so both a and b have soft-deleted details before
		// the hard delete.
		jdbc.update("UPDATE fs_vchdtl SET isdelete = true WHERE id = ?", db.getId());
		// One id has a leading space. The soft-deleted a and b disappear along with their details.
		// kept, never marked deleted, stays with its detail even though its id was passed.
		vouchers.deleteVchs(new String[] { String.valueOf(a.getId()), " " + b.getId(), String.valueOf(kept.getId()) });
		assertEquals(0, count("SELECT count(*) FROM fs_vch WHERE id IN (?, ?)", a.getId(), b.getId()));
		assertEquals(0, count("SELECT count(*) FROM fs_vchdtl WHERE id IN (?, ?)", da.getId(), db.getId()));
		assertEquals(1, count("SELECT count(*) FROM fs_vch WHERE id = ?", kept.getId()));
		assertEquals(1, count("SELECT count(*) FROM fs_vchdtl WHERE id = ?", dk.getId()));
	}

	@Test
	public void vchXrateGivesTheRatesOfThatYearAndPeriod() {
		// Two periods of account set 22 in 2025, periods 3 and 4. RETURNING id gives each new id.
		long p1 = insert("INSERT INTO fs_period (id, actsetid, year, period) VALUES (nextval('seq_id'), 22, 2025, 3) RETURNING id");
		long p2 = insert("INSERT INTO fs_period (id, actsetid, year, period) VALUES (nextval('seq_id'), 22, 2025, 4) RETURNING id");
		ActrateMgrService rates = bean("actrateMgrService");
		for (long p : new long[] { p1, p2 }) {
			FsXrate x = new FsXrate();
			x.setActsetid(22L);
			x.setPeriodid(p);
			// USD goes to period 3 and EUR to period 4, so only USD should come back for (2025,
			// 3).
			x.setCurrencyfm(p == p1 ? "USD" : "EUR");
			x.setXtype("*");
			x.setRate(new BigDecimal("6.5"));
			rates.saveData(x);
		}
		List<Map> json = (List<Map>) JSONValue.parse(vouchers.vchXrate(22L, (short) 2025, (short) 3));
		assertEquals(1, json.size());
		assertEquals("USD", json.get(0).get("currencyfm"));
		assertEquals(6.5, ((Number) json.get(0).get("rate")).doubleValue(), 0);
		// perioddesc carries the period number, here 3.
		assertEquals(3L, ((Number) json.get(0).get("perioddesc")).longValue());
	}
}
