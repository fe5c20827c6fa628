/*
 * Spring component that gives FsConfigShare entities, keyed by Long, BaseDaoImpl's generic data
 * access through its no-argument constructor.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsConfigShare;

import org.springframework.stereotype.Component;

@Component
public class FsConfigShareDao extends BaseDaoImpl<FsConfigShare,Long>{
	protected FsConfigShareDao( Class<FsConfigShare> entityClass) {
		super(entityClass);
	}
	
	public FsConfigShareDao() {
		this(FsConfigShare.class);
	}
}
