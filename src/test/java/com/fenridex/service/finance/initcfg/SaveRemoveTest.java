/*
 * Each test saves entities through one or two service beans and checks that every row got a
 * positive id and is not marked deleted. Where the service has a delete method, the test then
 * soft-deletes through it and checks isdelete. Two services share fs_acctrp, and a config share
 * header is linked to its detail by id.
 */
package com.fenridex.service.finance.initcfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenridex.ContextTestBase;
import com.fenridex.model.finance.fs.FsAcctrp;
import com.fenridex.model.finance.fs.FsAct;
import com.fenridex.model.finance.fs.FsAst;
import com.fenridex.model.finance.fs.FsAstref;
import com.fenridex.model.finance.fs.FsConfigRp;
import com.fenridex.model.finance.fs.FsConfigShare;
import com.fenridex.model.finance.fs.FsConfigSharedtl;
import com.fenridex.model.finance.fs.FsVchdesc;
import com.fenridex.model.finance.fs.FsVchtype;

import org.junit.Test;

/**
 * saveData and removeDate of the account-setup services, each through its own entity and table.
 */
public class SaveRemoveTest extends ContextTestBase {

	/**
	 * A saved row must have a generated positive id and isdelete false.
	 */
	private static void assertLive(String table, long id) {
		assertTrue(id > 0);
		assertEquals(Boolean.FALSE, isdelete(table, id));
	}

	@Test
	public void acctRpAndArapSubject() {
		AcctRpMgrService acctRp = bean("acctRpMgrService");
		ArapSubjectMgrService arap = bean("arapSubjectMgrService");
		FsAcctrp a = new FsAcctrp(), b = new FsAcctrp();
		a.setCyid("USD");
		acctRp.saveData(a);
		b.setCyid("EUR");
		// b is saved by a second service on the same table, then saved again after a change.
		// Reading JPY back shows the second save updated the row.
		arap.saveData(b);
		b.setCyid("JPY");
		arap.saveData(b);
		assertLive("fs_acctrp", a.getId());
		assertEquals("JPY", jdbc.queryForObject("SELECT cyid FROM fs_acctrp WHERE id = ?", String.class, b.getId()));
		acctRp.removeDate(a.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_acctrp", a.getId()));
	}

	@Test
	public void astAndAstref() {
		FsAst ast = new FsAst();
		ast.setCode("A1");
		((AstMgrService) bean("astMgrService")).saveData(ast);
		assertLive("fs_ast", ast.getId());
		FsAstref ref = new FsAstref();
		// The reference points at the saved FsAst by its id.
		ref.setAstid(ast.getId());
		((FsAstrefMgrService) bean("fsAstrefMgrService")).saveData(ref);
		assertLive("fs_astref", ref.getId());
	}

	@Test
	public void configRp() {
		FsConfigRpMgrService service = bean("fsConfigRpMgrService");
		FsConfigRp rp = new FsConfigRp();
		service.saveData(rp);
		assertLive("fs_config_rp", rp.getId());
		// This service names its soft delete removeData.
		service.removeData(rp.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_config_rp", rp.getId()));
	}

	@Test
	public void configShareHeaderAndDetail() {
		FsConfigShareMgrService service = bean("fsConfigShareMgrService");
		FsConfigShare share = new FsConfigShare();
		service.saveData(share);
		FsConfigSharedtl dtl = new FsConfigSharedtl();
		dtl.setConfigshareid(share.getId());
		service.saveDatadtl(dtl);
		assertLive("fs_config_share", share.getId());
		// count() here reads the detail's configshareid, which must equal the header id.
		assertEquals(share.getId(), count("SELECT configshareid FROM fs_config_sharedtl WHERE id = ?", dtl.getId()));
		// The detail and the header are each soft-deleted through their own methods. Their rows
		// remain and only isdelete changes.
		service.removeDatadtl(dtl.getId());
		service.removeData(share.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_config_sharedtl", dtl.getId()));
		assertEquals(Boolean.TRUE, isdelete("fs_config_share", share.getId()));
	}

	@Test
	public void subject() {
		SubjectMgrService service = bean("subjectMgrService");
		FsAct act = new FsAct();
		act.setCode("1001");
		service.saveData(act);
		assertLive("fs_act", act.getId());
		service.removeDate(act.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_act", act.getId()));
	}

	@Test
	public void vchdescAndVchtype() {
		VchdescMgrService descs = bean("vchdescMgrService");
		VchtypeMgrService types = bean("vchtypeMgrService");
		FsVchdesc desc = new FsVchdesc();
		FsVchtype type = new FsVchtype();
		// Only the type gets a code, and the description is saved empty.
		type.setCode("JV");
		descs.saveData(desc);
		types.saveData(type);
		assertLive("fs_vchdesc", desc.getId());
		assertLive("fs_vchtype", type.getId());
		descs.removeDate(desc.getId());
		types.removeDate(type.getId());
		assertEquals(Boolean.TRUE, isdelete("fs_vchdesc", desc.getId()));
		assertEquals(Boolean.TRUE, isdelete("fs_vchtype", type.getId()));
	}
}
