/*
 * Spring component that gives FsAst entities BaseDaoImpl's generic data access, with Long keys and
 * the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsAst;

import org.springframework.stereotype.Component;

@Component
public class FsAstDao extends BaseDaoImpl<FsAst,Long>{
	protected FsAstDao( Class<FsAst> entityClass) {
		super(entityClass);
	}
	
	public FsAstDao() {
		this(FsAst.class);
	}
}
