/*
 * Spring component that gives FinaActpayrecSum entities, keyed by Long, BaseDaoImpl's generic data
 * access through its no-argument constructor.
 */
package com.fenridex.dao.finance;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.finance.FinaActpayrecSum;

import org.springframework.stereotype.Component;

@Component
public class FinaActpayrecSumDao extends BaseDaoImpl<FinaActpayrecSum,Long>{
	protected FinaActpayrecSumDao( Class<FinaActpayrecSum> entityClass) {
		super(entityClass);
	}
	
	public FinaActpayrecSumDao() {
		this(FinaActpayrecSum.class);
	}
}
