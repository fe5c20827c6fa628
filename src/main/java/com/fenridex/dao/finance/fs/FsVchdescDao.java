/*
 * Spring component that gives FsVchdesc entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsVchdesc;

import org.springframework.stereotype.Component;

@Component
public class FsVchdescDao extends BaseDaoImpl<FsVchdesc,Long>{
	protected FsVchdescDao( Class<FsVchdesc> entityClass) {
		super(entityClass);
	}
	
	public FsVchdescDao() {
		this(FsVchdesc.class);
	}
}
