/*
 * Spring component that gives FsActype entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsActype;

import org.springframework.stereotype.Component;

@Component
public class FsActypeDao extends BaseDaoImpl<FsActype,Long>{
	protected FsActypeDao( Class<FsActype> entityClass) {
		super(entityClass);
	}
	
	public FsActypeDao() {
		this(FsActype.class);
	}
}
