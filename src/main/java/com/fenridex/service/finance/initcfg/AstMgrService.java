/*
 * Saves FsAst records through FsAstDao, creating one whose id is 0 and modifying any other; it
 * offers no delete or query.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsAstDao;
import com.fenridex.model.finance.fs.FsAst;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @Description：现金银行账状态Service
 */
@Component
@SuppressWarnings({"rawtypes","unchecked"})
public class AstMgrService {
	
	@Resource
	public FsAstDao fsAstDao;
	
	public void saveData(FsAst fsAst) {
		if(0 == fsAst.getId()){
			fsAstDao.create(fsAst);
		}else{
			fsAstDao.modify(fsAst);
		}
	}

}
