/*
 * Spring component that gives FsConfigRp entities, keyed by Long, BaseDaoImpl's generic data
 * access through its no-argument constructor.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsConfigRp;

import org.springframework.stereotype.Component;

@Component
public class FsConfigRpDao extends BaseDaoImpl<FsConfigRp,Long>{
	protected FsConfigRpDao( Class<FsConfigRp> entityClass) {
		super(entityClass);
	}
	
	public FsConfigRpDao() {
		this(FsConfigRp.class);
	}
}
