/*
 * Spring component that gives FsActset entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsActset;

import org.springframework.stereotype.Component;

@Component
public class FsActsetDao extends BaseDaoImpl<FsActset,Long>{
	protected FsActsetDao( Class<FsActset> entityClass) {
		super(entityClass);
	}
	
	public FsActsetDao() {
		this(FsActset.class);
	}
}
