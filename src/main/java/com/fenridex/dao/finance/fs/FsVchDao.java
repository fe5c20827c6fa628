/*
 * Spring component that gives FsVch entities BaseDaoImpl's generic data access, with Long keys and
 * the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsVch;

import org.springframework.stereotype.Component;

@Component
public class FsVchDao extends BaseDaoImpl<FsVch,Long>{
	protected FsVchDao( Class<FsVch> entityClass) {
		super(entityClass);
	}
	
	public FsVchDao() {
		this(FsVch.class);
	}
}
