/*
 * Spring component that gives FsAct entities BaseDaoImpl's generic data access, with Long keys and
 * the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsAct;

import org.springframework.stereotype.Component;

@Component
public class FsActDao extends BaseDaoImpl<FsAct,Long>{
	protected FsActDao( Class<FsAct> entityClass) {
		super(entityClass);
	}
	
	public FsActDao() {
		this(FsAct.class);
	}
}
