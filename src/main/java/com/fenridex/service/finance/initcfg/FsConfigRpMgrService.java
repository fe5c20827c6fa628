/*
 * Saves and removes FsConfigRp records through FsConfigRpDao; saveData creates a record whose id
 * is 0 and modifies any other.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsConfigRpDao;
import com.fenridex.model.finance.fs.FsConfigRp;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@SuppressWarnings({ "rawtypes", "unchecked" })
public class FsConfigRpMgrService {

	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;
	
	@Resource
	public FsConfigRpDao fsConfigRpDao;
	
	public void saveData(FsConfigRp data) {
		if(0 == data.getId()){
			fsConfigRpDao.create(data);
		}else{
			fsConfigRpDao.modify(data);
		}
	}

	public void removeData(Long id) {
		// The record is loaded by id first, and that loaded entity is what the DAO's remove call
		// receives.
		FsConfigRp model = fsConfigRpDao.findById(id);
		fsConfigRpDao.remove(model);
	}

	
}
