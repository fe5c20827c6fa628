/*
 * Saves FsAct records through FsActDao, creating one with id 0 and modifying any other. removeDate
 * sets isdelete to TRUE in fs_act with raw SQL, so the row stays stored.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsActDao;
import com.fenridex.model.finance.fs.FsAct;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SubjectMgrService {

	@Resource
	public FsActDao fsActDao;
	
	public void saveData(FsAct fsAct) {
		if(0 == fsAct.getId()){
			fsActDao.create(fsAct);
		}else{
			fsActDao.modify(fsAct);
		}
	}

	public void removeDate(Long id) {
		String sql = "UPDATE fs_act SET isdelete = TRUE WHERE id = " + id;
		fsActDao.executeSQL(sql);
	}

}
