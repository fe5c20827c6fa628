/*
 * Maintains fs_ast rows. It saves entities through FsAstDao, soft-deletes rows stamped with time
 * and updater, sets actid_ar or actid_ap on all live rows of an account set, checks an fs_act
 * account's isastype flags, and calls a refresh function. Quoted text has its single quotes
 * doubled, and numeric ids are parsed to long.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsAstDao;
import com.fenridex.model.finance.fs.FsAst;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
@SuppressWarnings({ "rawtypes", "unchecked" })
public class FsAstMgrService {

	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;

	@Resource
	public FsAstDao fsAstDao;

	public void saveData(FsAst fsAst) {
		if (0 == fsAst.getId()) {
			fsAstDao.create(fsAst);
		} else {
			fsAstDao.modify(fsAst);
		}
	}

	public void removeDate(String[] ids,String updater) {
	   // escape quotes so the updater value stays inside the SQL literal
	   String safeUpdater = updater == null ? null : updater.replace("'", "''");
	   // All updates go into one string, one statement per id, sent in a single executeSQL call.
	   // Ids " 5" and "7" with updater o'k give two UPDATEs carrying updater='o''k', and a
	   // non-numeric id throws before anything runs.
	   StringBuilder sql=new StringBuilder();	
		for(String id:ids){
		long rowId = Long.parseLong(id.trim());
		sql.append("\nUPDATE fs_ast SET isdelete = TRUE,updatetime=NOW(),updater='"+safeUpdater+"' WHERE id = "+rowId+";");
		}
		fsAstDao.executeSQL(sql.toString());
	}

	/**
	 * 设置默认应收科目
	 * 
	 * @param actsetId
	 * @param actid
	 */
	public void setAr(Long actsetId, Long actid) {
		String sql = "UPDATE fs_ast SET actid_ar =" + actid + " "
				+ " WHERE actsetid = " + actsetId + " " + "AND isdelete= false";
		fsAstDao.executeSQL(sql);
	}

	/**
	 * 设置默认应付科目
	 * 
	 * @param actsetId
	 * @param actid
	 */
	public void setAp(Long actsetId, Long actid) {
		String sql = "UPDATE fs_ast SET actid_ap =" + actid + " "
				+ " WHERE actsetid = " + actsetId + " " + "AND isdelete= false";
		fsAstDao.executeSQL(sql);
	}
	
	/**
	 * 检查是否有现金银行类型的科目
	 */
	public boolean checkAct(String actId) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("\n SELECT id");
		sBuffer.append("\n FROM fs_act");
		sBuffer.append("\n WHERE isdelete = FALSE");
		sBuffer.append("\n AND id = " + Long.parseLong(actId.trim()));
		sBuffer.append("\n AND (isastypeb = TRUE OR isastypec = TRUE OR isastyped = TRUE OR isastypee = TRUE);");
		// Returns true when the parsed id names a non-deleted account with at least one of the
		// four flags set.
		return !this.daoIbatisTemplate.queryWithUserDefineSql(sBuffer
				.toString()).isEmpty();
	}

	public void customerRefreshs(String ids) {
		// escape quotes so the ids stay inside the SQL literal
		String safeIds = ids == null ? null : ids.replace("'", "''");
		// The function gets a single text argument such as 'ids=3,4'; its one-row result is
		// discarded.
		String sql="SELECT f_ast_customerRefresh('ids="+safeIds+"')";
		daoIbatisTemplate.queryWithUserDefineSql4OnwRow(sql);
		
	}

}
