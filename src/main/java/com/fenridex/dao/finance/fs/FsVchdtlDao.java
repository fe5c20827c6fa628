/*
 * Spring component that gives FsVchdtl entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsVchdtl;

import org.springframework.stereotype.Component;

@Component
public class FsVchdtlDao extends BaseDaoImpl<FsVchdtl,Long>{
	protected FsVchdtlDao( Class<FsVchdtl> entityClass) {
		super(entityClass);
	}
	
	public FsVchdtlDao() {
		this(FsVchdtl.class);
	}
}
