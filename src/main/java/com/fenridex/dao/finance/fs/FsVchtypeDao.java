/*
 * Spring component that gives FsVchtype entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsVchtype;

import org.springframework.stereotype.Component;

@Component
public class FsVchtypeDao extends BaseDaoImpl<FsVchtype,Long>{
	protected FsVchtypeDao( Class<FsVchtype> entityClass) {
		super(entityClass);
	}
	
	public FsVchtypeDao() {
		this(FsVchtype.class);
	}
}
