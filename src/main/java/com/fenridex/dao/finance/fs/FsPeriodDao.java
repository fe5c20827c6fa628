/*
 * Spring component that gives FsPeriod entities BaseDaoImpl's generic data access, with Long keys
 * and the entity class fixed.
 */
package com.fenridex.dao.finance.fs;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.fs.FsPeriod;

import org.springframework.stereotype.Component;

@Component
public class FsPeriodDao extends BaseDaoImpl<FsPeriod,Long>{
	protected FsPeriodDao( Class<FsPeriod> entityClass) {
		super(entityClass);
	}
	
	public FsPeriodDao() {
		this(FsPeriod.class);
	}
}
