/*
 * Manages voucher headers in fs_vch. It saves through the DAO, soft-deletes by setting isdelete,
 * and hard-deletes vouchers already flagged along with their details. It also returns a period's
 * exchange rates as JSON text. Each id is parsed to a long before it is put into SQL text.
 */
package com.fenridex.service.finance.doc;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsVchDao;
import com.fenridex.model.finance.fs.FsVch;
import com.fenridex.util.StrUtils;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class VchMgrService {
	@Resource
	public FsVchDao fsVchDao;
	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;
	
	public void saveData(FsVch entity) {
		// An id of 0 marks an unsaved voucher, so it is created; any other id is modified.
		if( 0 == entity.getId())
			fsVchDao.create(entity);
		else
			fsVchDao.modify(entity);
	}
	
	public void removeDate(String[] ids,String operator) {
		// quotes doubled so the name stays inside the SQL literal
		String updater = operator == null ? null : operator.replace("'", "''");
		StringBuffer delSql = new StringBuffer();
		for (String id : ids) {
			// Long.parseLong throws on a non-numeric id before any SQL runs. For example, {"
			// 12","13"} gives two UPDATE statements.
			long vchId = Long.parseLong(id.trim());
			// A null operator is written as the text null inside the quotes.
			delSql.append("\nUPDATE fs_vch SET isdelete = true ,updater='"+updater+"',updatetime=NOW() WHERE id = " + vchId+";");
		}
		// An empty ids array leaves the buffer empty.
		if (!StrUtils.isNull(delSql.toString())) {
			daoIbatisTemplate.updateWithUserDefineSql(delSql.toString());
		}
		
	}
	
		
	/**
	 * 凭证日期、年度、期间 切换时  根据新的账套 获取 会计期间的汇率数据
	 * @param actSet
	 * @param yeardesc
	 * @param perioddesc
	 * @return
	 */
	public String vchXrate(Long actSet,short yeardesc,short perioddesc ) {
		// Aggregates every matching rate row into one JSON array in a single column named json,
		// with rate cast to NUMERIC(18,4). yeardesc and perioddesc are compared as quoted
		// literals.
		String sql="\nSELECT\n"+
				"\tarray_to_json (ARRAY_AGG(row_to_json(T))) :: TEXT AS json\n"+
				"FROM\n"+
				"\t(\n"+
				"\t\tSELECT\n"+
				"\t\t\tcurrencyfm,rate::NUMERIC(18,4),xtype,yeardesc,perioddesc,corpid\n"+
				"\t\tFROM\n"+
				"\t\t\t_fs_xrate t\n"+
				"\t\tWHERE\n"+
				"\t\t\tt.actsetid = "+actSet+"\n"+
				"\t\t\tAND yeardesc = '"+yeardesc+"'"+"\n"+
				"\t\t\tAND perioddesc = '"+perioddesc+"'"+"\n"+
				"\t\t\tAND isdelete = FALSE"+"\n"+
				"\t) AS T;";
		
		Map<String, Object> res = daoIbatisTemplate.queryWithUserDefineSql4OnwRow(sql);
		String val = null;
		// Expects a one-column row; anything else returns the two-character text ''.
		if (res != null && res.size() == 1) {
			val = StrUtils.getMapVal(res,"json");
		}else{
			val = "''";
		}
		return val;
	}
	
	/**
	 * 根据id 选中 并删除相应凭证 及凭证明细
	 * @param ids
	 */
	public void deleteVchs(String[] ids) {
		// Only rows already flagged isdelete = true are removed, so this acts after a soft delete.
		// Each voucher's detail rows go with it.
		StringBuffer delSql = new StringBuffer();
		for (String id : ids) {
			long vchId = Long.parseLong(id.trim());
			delSql.append("\nDELETE FROM fs_vch v WHERE id = " + vchId + " AND isdelete = true;");
			delSql.append("\nDELETE FROM fs_vchdtl v WHERE vchid = " + vchId + " AND isdelete = true;");
		}
		if (!StrUtils.isNull(delSql.toString())) {
			fsVchDao.executeSQL(delSql.toString());
		}
		
	}
}
