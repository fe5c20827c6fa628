/*
 * Saves and deletes account-set records through FsActsetDao, using entity calls or raw SQL on
 * fs_actset, and runs a database check function for one account set. removeDate removes the loaded
 * entity, while removeDatedel and delBatch only set isdelete to true.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.finance.fs.FsActsetDao;
import com.fenridex.model.finance.fs.FsActset;
import com.fenridex.util.StrUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**账套管理
 * @ClassName: AccountSetMgrService
 */
@Component
@SuppressWarnings({"rawtypes", "unchecked"})
public class AccountSetMgrService {

	@Resource
	public FsActsetDao fsActsetDao;

	// An id of 0 marks a record not yet stored, so it is created; any other id updates the
	// existing row.
	public void saveData(FsActset fsActset) {
		if(0 == fsActset.getId()){
			fsActsetDao.create(fsActset);
		}else{
			fsActsetDao.modify(fsActset);
		}
	}

	public void removeDate(Long id) {
		FsActset model = fsActsetDao.findById(id);
		fsActsetDao.remove(model);
	}
	
	public void removeDatedel(Long id) {
		String sql = "update fs_actset set isdelete=TRUE WHERE id = " + id+";";
		fsActsetDao.executeSQL(sql);
	}
	
	public void delBatch(String[] rowDeleteList) {
		// Each id is parsed only so that non-numeric input throws NumberFormatException before any
		// SQL runs; the parsed values are discarded, and the untrimmed strings are what array2List
		// joins.
		for (String rowId : rowDeleteList) {
			Long.parseLong(rowId.trim());
		}
		String ids = StrUtils.array2List(rowDeleteList);
	
		String sql = "UPDATE fs_actset SET isdelete = true "
				+ " WHERE id in (" + ids + ")";
		
		fsActsetDao.executeSQL(sql);
	}
	
	//结账检查
	public void checkData(long actsetId){
		// The account set id goes into the function's single text argument, for example
		// 'actsetid=12', and the query result is discarded.
		String sql = "SELECT f_auto_filldata_act('actsetid="+actsetId+"');";
		fsActsetDao.executeQuery(sql);
	}
}
