/*
 * Spring component that gives FsAcctrp entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsAcctrp;

import org.springframework.stereotype.Component;

@Component
public class FsAcctrpDao extends BaseDaoImpl<FsAcctrp,Long>{
	protected FsAcctrpDao( Class<FsAcctrp> entityClass) {
		super(entityClass);
	}
	
	public FsAcctrpDao() {
		this(FsAcctrp.class);
	}
}
