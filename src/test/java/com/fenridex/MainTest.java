/*
 * Checks that Main gave both holders one shared context and that a service bean saves an FsActset
 * the DAO can read back by its id.
 */
package com.fenridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenridex.dao.finance.fs.FsActsetDao;
import com.fenridex.model.finance.fs.FsActset;
import com.fenridex.service.finance.initcfg.AccountSetMgrService;
import com.fenridex.util.AppUtilBase;
import com.fenridex.util.ApplicationUtilBase;

import org.junit.Test;

public class MainTest extends ContextTestBase {

	@Test
	public void contextStartsAndServiceSavesThroughIt() {
		assertSame(ApplicationUtilBase.applicationContext, AppUtilBase.applicationContext);
		AccountSetMgrService service = bean("accountSetMgrService");
		FsActset set = new FsActset();
		set.setCode("MAIN");
		service.saveData(set);
		FsActsetDao dao = bean("fsActsetDao");
		// Reads set.getId() after saveData, so it relies on the save filling the generated id into
		// the same object.
		assertEquals("MAIN", dao.findById(set.getId()).getCode());
	}
}
