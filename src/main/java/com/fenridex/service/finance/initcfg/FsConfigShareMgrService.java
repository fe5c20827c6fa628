/*
 * Saves and removes FsConfigShare header records and FsConfigSharedtl detail records, each through
 * its own DAO and under the same rules: id 0 means create, any other id means modify, and removal
 * loads the entity by id before removing it.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsConfigShareDao;
import com.fenridex.dao.finance.fs.FsConfigSharedtlDao;
import com.fenridex.model.finance.fs.FsConfigShare;
import com.fenridex.model.finance.fs.FsConfigSharedtl;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@SuppressWarnings({ "rawtypes", "unchecked" })
public class FsConfigShareMgrService {

	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;
	
	@Resource
	public FsConfigShareDao fsConfigShareDao;
	
	@Resource
	public FsConfigSharedtlDao fsConfigSharedtlDao;
	
	public void saveData(FsConfigShare data) {
		if(0 == data.getId()){
			fsConfigShareDao.create(data);
		}else{
			fsConfigShareDao.modify(data);
		}
	}

	public void removeData(Long id) {
		// Only the header entity is removed here; detail rows are removed separately through
		// removeDatadtl.
		FsConfigShare model = fsConfigShareDao.findById(id);
		fsConfigShareDao.remove(model);
	}

	public void saveDatadtl(FsConfigSharedtl data) {
		if(0 == data.getId()){
			fsConfigSharedtlDao.create(data);
		}else{
			fsConfigSharedtlDao.modify(data);
		}
	}

	public void removeDatadtl(Long id) {
		FsConfigSharedtl model = fsConfigSharedtlDao.findById(id);
		fsConfigSharedtlDao.remove(model);
	}
}
