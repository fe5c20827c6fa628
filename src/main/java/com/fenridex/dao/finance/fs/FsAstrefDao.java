/*
 * Spring component that gives FsAstref entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsAstref;

import org.springframework.stereotype.Component;

@Component
public class FsAstrefDao extends BaseDaoImpl<FsAstref,Long>{
	protected FsAstrefDao( Class<FsAstref> entityClass) {
		super(entityClass);
	}
	
	public FsAstrefDao() {
		this(FsAstref.class);
	}
}
