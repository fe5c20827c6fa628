/*
 * Saves FsVchdesc records through FsVchdescDao, creating one with id 0 and modifying any other. It
 * removes a record by loading it by id and passing that entity to the DAO.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsVchdescDao;
import com.fenridex.model.finance.fs.FsVchdesc;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class VchdescMgrService {

	@Resource
	public FsVchdescDao fsVchdescDao;
	
	public void saveData(FsVchdesc fsVchdesc) {
		if(0 == fsVchdesc.getId()){
			fsVchdescDao.create(fsVchdesc);
		}else{
			fsVchdescDao.modify(fsVchdesc);
		}
	}
	
	public void removeDate(Long id) {
		FsVchdesc model = fsVchdescDao.findById(id);
		fsVchdescDao.remove(model);
	}

}
