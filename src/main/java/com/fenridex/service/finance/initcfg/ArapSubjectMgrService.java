/*
 * Saves FsAcctrp records through FsAcctrpDao: a record whose id is 0 is created and any other is
 * modified. No delete is offered here.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsAcctrpDao;
import com.fenridex.model.finance.fs.FsAcctrp;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description：应收账款、应付科目
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@Component
public class ArapSubjectMgrService {
	@Resource
	public FsAcctrpDao fsAcctrpDao;

	public void saveData(FsAcctrp fsAcctrp) {
		if(0 == fsAcctrp.getId()){
			fsAcctrpDao.create(fsAcctrp);
		}else{
			fsAcctrpDao.modify(fsAcctrp);
		}
	}
}
