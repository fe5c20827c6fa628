/*
 * Exercises the generic DAO against the live database, mostly through FsVchtypeDao. It covers
 * create filling in the id, modify and createOrModify, finding by ids, property or HQL clause over
 * the alias thql, and the one-row lookup's exceptions. remove is checked on an entity with
 * isdelete, where it soft-deletes, and on one without, where the row goes. Raw SQL, query and JDBC
 * batch helpers are also checked, including rollback of a failing batch.
 */
package com.fenridex.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fenridex.ContextTestBase;
import com.fenridex.dao.finance.FinaActpayrecSumDao;
import com.fenridex.dao.finance.fs.FsVchtypeDao;
import com.fenridex.exception.MoreThanOneRowException;
import com.fenridex.exception.NoRowException;
import com.fenridex.model.finance.FinaActpayrecSum;
import com.fenridex.model.finance.fs.FsVchtype;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class BaseDaoImplTest extends ContextTestBase {

	private final FsVchtypeDao dao = bean("fsVchtypeDao");

	private FsVchtype created(String code) {
		FsVchtype t = new FsVchtype();
		t.setCode(code);
		t.setUpdater("dao");
		Long id = dao.create(t);
		// create returns the new id and also writes it into the entity.
		assertEquals(id.longValue(), t.getId());
		return t;
	}

	@Test
	public void createFindModifyAndQueries() {
		// Two rows share code DAO1 so that the one-row lookup below can hit its more-than-one
		// case.
		FsVchtype a = created("DAO1"), b = created("DAO1");
		created("DAO2");
		a.setName("changed");
		dao.modify(a);
		assertEquals("changed", dao.findById(a.getId()).getName());
		FsVchtype c = new FsVchtype();
		c.setCode("DAO3");
		// The first call inserts because c has no id yet; the second updates that same row, so the
		// name read back is "again".
		dao.createOrModify(c);
		c.setName("again");
		dao.createOrModify(c);
		assertEquals("again", dao.findById(c.getId()).getName());

		assertEquals(count("SELECT count(*) FROM fs_vchtype"), dao.findAll().size());
		// -1 matches no row and is skipped without error, so two of the three ids come back.
		assertEquals(2, dao.findByIds(new Long[] { a.getId(), b.getId(), -1L }).size());
		assertEquals(2, dao.listByProperty("code", "DAO1").size());
		assertEquals(2, dao.countByProperty("code", "DAO1"));
		assertEquals(0, dao.countByProperty("code", "none"));
		// The clause is HQL over the alias thql; DAO2 is created once in this method, hence one
		// match.
		List<FsVchtype> found = dao.findAllByClauseWhere("thql.code = 'DAO2'");
		assertEquals(1, found.size());
		assertEquals(c.getId(), dao.findOneRowByClauseWhere("thql.code = 'DAO3'").getId());
		// "none" matches nothing and must raise NoRowException; DAO1 has two rows and must raise
		// MoreThanOneRowException.
		try {
			dao.findOneRowByClauseWhere("thql.code = 'none'");
			fail();
		} catch (NoRowException expected) {
		}
		try {
			dao.findOneRowByClauseWhere("thql.code = 'DAO1'");
			fail();
		} catch (MoreThanOneRowException expected) {
		}
	}

	@Test
	public void removeIsSoftWithIsdeleteAndHardWithout() {
		FsVchtype t = created("DAO4");
		dao.remove(t);
		assertEquals(Boolean.TRUE, isdelete("fs_vchtype", t.getId()));
		// The row remains after remove, with updater still "dao" and updatetime now set.
		assertEquals(1, count("SELECT count(*) FROM fs_vchtype WHERE id = ? AND updater = 'dao' AND updatetime IS NOT NULL", t.getId()));

		// Serves as the case without isdelete: remove must delete the row, so findById then
		// returns null.
		FinaActpayrecSumDao sums = bean("finaActpayrecSumDao");
		FinaActpayrecSum sum = new FinaActpayrecSum();
		sums.create(sum);
		assertEquals(1, count("SELECT count(*) FROM fina_actpayrec_sum WHERE id = ?", sum.getId()));
		sums.remove(sum);
		assertNull(sums.findById(sum.getId()));
	}

	/**
	 * The timeout turns a hang, such as a batch waiting for a pooled connection that never
	 * returns, into a failure.
	 */
	@Test(timeout = 60000)
	public void executeSqlQueryAndJdbcBatch() throws Exception {
		dao.executeSQL("INSERT INTO sys_config (key, val) VALUES ('dao_key', 'dao_val')");
		// executeQuery returns the single selected column as a list of its values.
		assertEquals(Arrays.asList("dao_val"), dao.executeQuery("SELECT val FROM sys_config WHERE key = 'dao_key'"));
		Vector<String> sqls = new Vector<String>();
		sqls.add("SELECT f_log('dao', 'first', 'batch')");
		sqls.add("SELECT no_such_function()");
		sqls.add("SELECT f_log('dao', 'third', 'batch')");
		try {
			dao.executeQueryBatchByJdbc(sqls);
			fail();
		} catch (SQLException expected) {
		}
		// The failing middle statement must roll back the whole batch, so not even the first f_log
		// row may remain.
		assertEquals(0, count("SELECT count(*) FROM sys_log WHERE iserror = 'batch'"));
		sqls.remove(1);
		for (int i = 0; i < 9; i++) {
			dao.executeQueryBatchByJdbc(sqls); // more batches than the pool has connections
		}
		// Nine runs of two statements each give 18 rows with iserror 'batch'.
		assertEquals(18, count("SELECT count(*) FROM sys_log WHERE iserror = 'batch'"));
	}
}
