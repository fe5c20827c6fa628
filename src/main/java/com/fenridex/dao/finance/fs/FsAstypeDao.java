/*
 * Spring component that gives FsAstype entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsAstype;

import org.springframework.stereotype.Component;

@Component
public class FsAstypeDao extends BaseDaoImpl<FsAstype,Long>{
	protected FsAstypeDao( Class<FsAstype> entityClass) {
		super(entityClass);
	}
	
	public FsAstypeDao() {
		this(FsAstype.class);
	}
}
