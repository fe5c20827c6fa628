/*
 * Creates, updates and removes FsAcctrp records through FsAcctrpDao: saveData creates a record
 * whose id is 0 and modifies any other, and removeDate loads the entity by id before removing it.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsAcctrpDao;
import com.fenridex.model.finance.fs.FsAcctrp;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description：会计码定义 Service
 */
@Component
@SuppressWarnings({"rawtypes","unchecked"})
public class AcctRpMgrService {
	
	@Resource
	public FsAcctrpDao fsAcctrpDao;
	
	public void saveData(FsAcctrp fsAcctrp) {
		if(0 == fsAcctrp.getId()){
			fsAcctrpDao.create(fsAcctrp);
		}else{
			fsAcctrpDao.modify(fsAcctrp);
		}
	}

	public void removeDate(Long id) {
		FsAcctrp model = fsAcctrpDao.findById(id);
		fsAcctrpDao.remove(model);
	}

}
