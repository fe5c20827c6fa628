/*
 * Tests the account-set service. saveData inserts a set and then updates that same row. Several
 * soft-delete paths must keep the updater and set an update time. checkData accepts a set whose
 * voucher detail debits and credits balance and rejects one whose totals do not.
 */
package com.fenridex.service.finance.initcfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenridex.ContextTestBase;
import com.fenridex.model.finance.fs.FsActset;

import org.junit.Test;

public class AccountSetMgrServiceTest extends ContextTestBase {

	private final AccountSetMgrService service = bean("accountSetMgrService");

	/**
	 * Saves a new set with the given code and updater alice. saveData fills in the generated id.
	 */
	private FsActset saved(String code) {
		FsActset set = new FsActset();
		set.setCode(code);
		set.setUpdater("alice");
		service.saveData(set);
		return set;
	}

	@Test
	public void saveDataCreatesOnIdZeroAndUpdatesOtherwise() {
		FsActset set = saved("AS1");
		long id = set.getId();
		assertTrue(id > 0);
		set.setName("renamed");
		// Saving an object that already has an id keeps the id and updates the row, so exactly one
		// AS1 row exists.
		service.saveData(set);
		assertEquals(id, set.getId());
		assertEquals(1, count("SELECT count(*) FROM fs_actset WHERE code = 'AS1'"));
		assertEquals("renamed", jdbc.queryForObject("SELECT name FROM fs_actset WHERE id = ?", String.class, id));
	}

	@Test
	public void removeDateSoftDeletesThroughTheDao() {
		FsActset set = saved("AS2");
		service.removeDate(set.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_actset", set.getId()));
		assertEquals("alice", jdbc.queryForObject("SELECT updater FROM fs_actset WHERE id = ?", String.class, set.getId()));
		assertNotNull(jdbc.queryForObject("SELECT updatetime FROM fs_actset WHERE id = ?", Object.class, set.getId()));
	}

	@Test
	public void removeDatedelAndDelBatchSoftDeleteAccountSets() {
		long a = saved("AS3").getId(), b = saved("AS4").getId(), c = saved("AS5").getId(), d = saved("AS6").getId();
		try {
			// The non-numeric 'x' must throw NumberFormatException before anything changes, so a
			// stays live.
			service.delBatch(new String[] { String.valueOf(a), "x" });
			fail();
		} catch (NumberFormatException expected) {
		}
		assertEquals(Boolean.FALSE, isdelete("fs_actset", a));
		// The leading space is accepted, so ids are trimmed before parsing.
		service.delBatch(new String[] { " " + a, String.valueOf(b) });
		service.removeDatedel(d);
		assertEquals(Boolean.TRUE, isdelete("fs_actset", a));
		assertEquals(Boolean.TRUE, isdelete("fs_actset", b));
		assertEquals(Boolean.FALSE, isdelete("fs_actset", c));
		assertEquals(Boolean.TRUE, isdelete("fs_actset", d));
	}

	@Test
	public void checkDataPassesOnlyWhenVouchersBalance() {
		long balanced = saved("AS7").getId(), unbalanced = saved("AS8").getId();
		for (long set : new long[] { balanced, unbalanced }) {
			// Each set gets a debit line of 100 and a credit line of 100 for the balanced set or
			// 60 for the other. 100 minus 60 gives the 'differ by 40' message checked below.
			insert("INSERT INTO fs_vchdtl (id, actsetid, damt, camt) VALUES (nextval('seq_id'), ?, 100, 0) RETURNING id", set);
			insert("INSERT INTO fs_vchdtl (id, actsetid, damt, camt) VALUES (nextval('seq_id'), ?, 0, ?) RETURNING id", set,
					set == balanced ? 100 : 60);
		}
		service.checkData(balanced);
		try {
			service.checkData(unbalanced);
			fail();
		} catch (RuntimeException expected) {
			// The imbalance error arrives wrapped, so its text is read from the cause.
			assertTrue(String.valueOf(expected.getCause()).contains("differ by 40"));
		}
	}
}
