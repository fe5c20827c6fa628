/*
 * Tests the FsAst service. It soft-deletes by string ids with an updater, and sets receivable and
 * payable accounts on the live rows of one account set. It checks whether an account is live and
 * carries a type flag. It copies each listed FsAst's type id onto its references. Rows are saved
 * through the services and read back with plain SQL.
 */
package com.fenridex.service.finance.initcfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenridex.ContextTestBase;
import com.fenridex.model.finance.fs.FsAct;
import com.fenridex.model.finance.fs.FsAst;
import com.fenridex.model.finance.fs.FsAstref;

import org.junit.Test;

public class FsAstMgrServiceTest extends ContextTestBase {

	private final FsAstMgrService service = bean("fsAstMgrService");

	private FsAst saved(long actsetid, Long astypeid) {
		FsAst ast = new FsAst();
		ast.setActsetid(actsetid);
		ast.setAstypeid(astypeid);
		service.saveData(ast);
		return ast;
	}

	/**
	 * Reads one id column of an FsAst row, null when unset. The column name comes only from the
	 * tests.
	 */
	private Long column(String col, long id) {
		return jdbc.queryForObject("SELECT " + col + " FROM fs_ast WHERE id = ?", Long.class, id);
	}

	@Test
	public void removeDateSoftDeletesWithTheUpdater() {
		long a = saved(10, null).getId(), b = saved(10, null).getId(), c = saved(10, null).getId();
		// The second id has a leading space and the updater contains a quote. c is not listed and
		// must stay live.
		service.removeDate(new String[] { String.valueOf(a), " " + b }, "o'neil");
		assertEquals(Boolean.TRUE, isdelete("fs_ast", a));
		assertEquals(Boolean.TRUE, isdelete("fs_ast", b));
		assertEquals(Boolean.FALSE, isdelete("fs_ast", c));
		assertEquals("o'neil", jdbc.queryForObject("SELECT updater FROM fs_ast WHERE id = ?", String.class, b));
	}

	@Test
	public void setArAndSetApChangeOnlyLiveRowsOfThatAccountSet() {
		long live = saved(11, null).getId(), removed = saved(11, null).getId(), other = saved(12, null).getId();
		// removed is marked deleted directly and other belongs to set 12, so setAr and setAp on
		// set 11 must leave both unchanged.
		jdbc.update("UPDATE fs_ast SET isdelete = true WHERE id = ?", removed);
		service.setAr(11L, 77L);
		service.setAp(11L, 88L);
		assertEquals(Long.valueOf(77), column("actid_ar", live));
		assertEquals(Long.valueOf(88), column("actid_ap", live));
		for (long id : new long[] { removed, other }) {
			assertNull(column("actid_ar", id));
			assertNull(column("actid_ap", id));
		}
	}

	@Test
	public void checkActTrueOnlyForALiveFlaggedAccount() {
		SubjectMgrService subjects = bean("subjectMgrService");
		FsAct flagged = new FsAct(), plain = new FsAct(), removed = new FsAct();
		// flagged has isastyped set and removed has isastypeb set but is then soft-deleted, while
		// plain has neither flag. Only flagged checks true, and its id is passed with a leading
		// space.
		flagged.setIsastyped(true);
		removed.setIsastypeb(true);
		for (FsAct act : new FsAct[] { flagged, plain, removed }) subjects.saveData(act);
		subjects.removeDate(removed.getId());
		assertTrue(service.checkAct(" " + flagged.getId()));
		assertFalse(service.checkAct(String.valueOf(plain.getId())));
		assertFalse(service.checkAct(String.valueOf(removed.getId())));
	}

	@Test
	public void customerRefreshsGivesReferencesTheirItemsType() {
		FsAst a = saved(13, 5L), b = saved(13, 6L), c = saved(13, 7L);
		FsAstrefMgrService refs = bean("fsAstrefMgrService");
		FsAstref[] rows = new FsAstref[3];
		FsAst[] asts = { a, b, c };
		for (int i = 0; i < 3; i++) {
			rows[i] = new FsAstref();
			rows[i].setAstid(asts[i].getId());
			rows[i].setAstypeid(1L);
			refs.saveData(rows[i]);
		}
		// Comma-separated ids of a and b. Their references take astypeid 5 and 6, while c's
		// reference keeps 1.
		service.customerRefreshs(a.getId() + "," + b.getId());
		long[] expected = { 5, 6, 1 };
		for (int i = 0; i < 3; i++) {
			// count() here reads the single astypeid value of each reference.
			assertEquals(expected[i], count("SELECT astypeid FROM fs_astref WHERE id = ?", rows[i].getId()));
		}
	}
}
