/*
 * Spring component that gives FsConfigSharedtl entities, keyed by Long, BaseDaoImpl's generic data
 * access; the no-argument constructor supplies the entity class.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsConfigSharedtl;

import org.springframework.stereotype.Component;

@Component
public class FsConfigSharedtlDao extends BaseDaoImpl<FsConfigSharedtl,Long>{
	protected FsConfigSharedtlDao( Class<FsConfigSharedtl> entityClass) {
		super(entityClass);
	}
	
	public FsConfigSharedtlDao() {
		this(FsConfigSharedtl.class);
	}
}
