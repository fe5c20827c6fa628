/*
 * Spring component that gives FsXrate entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsXrate;

import org.springframework.stereotype.Component;

@Component
public class FsXrateDao extends BaseDaoImpl<FsXrate,Long>{
	protected FsXrateDao( Class<FsXrate> entityClass) {
		super(entityClass);
	}
	
	public FsXrateDao() {
		this(FsXrate.class);
	}
}
