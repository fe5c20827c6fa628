/*
 * Returns one sys_config value by key through the iBATIS statement sys_config.findSysCfgVal,
 * fetching the daoIbatisTemplate bean from the Spring context on each call.
 */
package com.fenridex.util;

import com.fenridex.dao.DaoIbatisTemplate;

/**
 * 系统参数(sys_config)
 */
public class ConfigUtils {

	/**
	 * 系统参数值, 不存在时返回null
	 */
	public static String findSysCfgVal(String key) {
		DaoIbatisTemplate dao = (DaoIbatisTemplate) ApplicationUtilBase.getBeanFromSpringIoc("daoIbatisTemplate");
		return (String) dao.getSqlMapClientTemplate().queryForObject("sys_config.findSysCfgVal", key);
	}
}
