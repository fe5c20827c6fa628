/*
 * Saves FsVchtype records through FsVchtypeDao, creating one whose id is 0 and modifying any
 * other. removeDate loads the record by id and hands that entity to the DAO's remove call.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsVchtypeDao;
import com.fenridex.model.finance.fs.FsVchtype;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@SuppressWarnings("rawtypes")
@Component
public class VchtypeMgrService {

	@Resource
	public FsVchtypeDao fsVchtypeDao;
	
	public void saveData(FsVchtype fsVchtype) {
		if(0 == fsVchtype.getId()){
			fsVchtypeDao.create(fsVchtype);
		}else{
			fsVchtypeDao.modify(fsVchtype);
		}
	}

	public void removeDate(Long id) {
		FsVchtype model = fsVchtypeDao.findById(id);
		fsVchtypeDao.remove(model);
	}

}
