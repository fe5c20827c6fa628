/*
 * Saves FsAstref records through FsAstrefDao: a record with id 0 is created, and any other id is
 * modified in place.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsAstrefDao;
import com.fenridex.model.finance.fs.FsAstref;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@SuppressWarnings({ "rawtypes", "unchecked" })
public class FsAstrefMgrService {

	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;

	@Resource
	public FsAstrefDao fsAstrefDao;

	public void saveData(FsAstref fsAstref) {
		if (0 == fsAstref.getId()) {
			fsAstrefDao.create(fsAstref);
		} else {
			fsAstrefDao.modify(fsAstref);
		}
	}

}
