/*
 * Spring component that gives FinaActpayrec entities, keyed by Long, the generic data access of
 * BaseDaoImpl.
 */
package com.fenridex.dao.finance;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.FinaActpayrec;

import org.springframework.stereotype.Component;

@Component
public class FinaActpayrecDao extends BaseDaoImpl<FinaActpayrec,Long>{
	protected FinaActpayrecDao( Class<FinaActpayrec> entityClass) {
		super(entityClass);
	}
	
	public FinaActpayrecDao() {
		this(FinaActpayrec.class);
	}
}
