/*
 * Spring component that gives data access for SysUser rows with Long ids through the generic
 * BaseDaoImpl, bound to SysUser.class by the no-argument constructor.
 */
package com.fenridex.dao.sys;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.model.sys.SysUser;

import org.springframework.stereotype.Component;

@Component
public class SysUserDao extends BaseDaoImpl<SysUser,Long>{
	protected SysUserDao( Class<SysUser> entityClass) {
		super(entityClass);
	}
	
	public SysUserDao() {
		this(SysUser.class);
	}
}
