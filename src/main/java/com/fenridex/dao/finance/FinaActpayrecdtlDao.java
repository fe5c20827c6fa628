/*
 * Spring component that gives FinaActpayrecdtl entities, keyed by Long, BaseDaoImpl's generic data
 * access through its no-argument constructor.
 */
package com.fenridex.dao.finance;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.FinaActpayrecdtl;

import org.springframework.stereotype.Component;

@Component
public class FinaActpayrecdtlDao extends BaseDaoImpl<FinaActpayrecdtl,Long>{
	protected FinaActpayrecdtlDao( Class<FinaActpayrecdtl> entityClass) {
		super(entityClass);
	}
	
	public FinaActpayrecdtlDao() {
		this(FinaActpayrecdtl.class);
	}
}
