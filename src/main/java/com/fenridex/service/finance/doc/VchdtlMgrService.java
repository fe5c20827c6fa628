/*
 * Saves and removes voucher headers (fs_vch) and detail rows (fs_vchdtl). Detail rows arrive as
 * JSON arrays whose fields are read as strings and mapped onto FsVchdtl, with blank numeric fields
 * becoming 0. Saves choose create or modify by id 0, and removals are soft-delete UPDATE
 * statements. getVchdtlByVchId returns a voucher's live details as one JSON text.
 */
package com.fenridex.service.finance.doc;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsVchDao;
import com.fenridex.dao.finance.fs.FsVchdtlDao;
import com.fenridex.exception.CommonRuntimeException;
import com.fenridex.model.finance.fs.FsVch;
import com.fenridex.model.finance.fs.FsVchdtl;
import com.fenridex.util.ApplicationUtilBase;
import com.fenridex.util.StrUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.operamasks.org.json.simple.JSONArray;
import org.operamasks.org.json.simple.JSONObject;
import org.springframework.stereotype.Component;

@Component
public class VchdtlMgrService {
	@Resource
	public FsVchdtlDao fsVchdtlDao;
	@Resource
	public FsVchDao fsVchDao;
	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;
	
	/**
	 * 保存凭证头
	 * @param vch
	 */
	public void saveMasterData(FsVch vch) {
		// An id of 0 means the header is new and is created; otherwise it is modified.
		if( 0 == vch.getId())
			fsVchDao.create(vch);
		else
			fsVchDao.modify(vch);
		
	}
	/**
	 * 保存凭证s体
	 * @param entity
	 */
	public void saveDtlData(FsVchdtl entity) {
		if( 0 == entity.getId() )
			fsVchdtlDao.create(entity);
		else
			fsVchdtlDao.modify(entity);
	}
	
	/**
	 * @description  根据Id 删除并更新 主表 和 孙子表数据 逻辑删除
	 * @param id
	 */
	public void removeDate(Long id ) {
		// Flags the header and all of its detail rows in one executeSQL call.
		String sql = "UPDATE fs_vch SET isdelete = TRUE WHERE id = "+ id+";";
		sql = sql + "\nUPDATE  fs_vchdtl SET isdelete = TRUE WHERE vchid = "+id+";";
		fsVchDao.executeSQL(sql);
	}
	
	/**
	 * 根据id 删除 凭证子表或孙子表 逻辑删除
	 * @param id
	 */
	public void removeDatedtl(long id ) {
		// Flags a single detail row, using fsVchDao even though the target is fs_vchdtl.
		String sql = "UPDATE  fs_vchdtl SET isdelete = TRUE WHERE id = "+id+";";
		fsVchDao.executeSQL(sql);
		ApplicationUtilBase.debug("oks");
	}
	
	/**
	 * 保存 子表或孙子表 数据
	 * @param data
	 * @param parentId
	 * @param actsetId
	 */
	public void adddtl(Object data,Long parentId,Long actsetId) {
	    // data must be a JSONArray of JSONObjects, or the casts throw ClassCastException. Each
	    // element becomes a new FsVchdtl linked to parentId and actsetId.
	    JSONArray jsons = (JSONArray) data;
		for (int i = 0; i < jsons.size(); i++) {
		    FsVchdtl entity = new FsVchdtl();
		    JSONObject json = (JSONObject) jsons.get(i);
		    // Missing fields become "", and non-string values such as 12.5 become "12.5".
		    String vchdesc = String.valueOf(null == json.get("vchdesc")?"":json.get("vchdesc"));
			String actid = String.valueOf(null == json.get("actid")?"":json.get("actid"));
			String astid = String.valueOf(null == json.get("astid")?"":json.get("astid"));
			String cyid = String.valueOf(null == json.get("cyid")?"":json.get("cyid"));
			String oamt = String.valueOf(null == json.get("oamt")?"":json.get("oamt"));
			String xrate = String.valueOf(null == json.get("xrate")?"":json.get("xrate"));
			String damt = String.valueOf(null == json.get("damt")?"":json.get("damt"));
			String camt = String.valueOf(null == json.get("camt")?"":json.get("camt"));
			
			entity.setVchid(parentId);
			// Blank ids fall back to "0". For {"actid":101,"damt":"250.00","camt":null}, this
			// gives actid 101, damt 250.00 and camt 0.
			entity.setActid(Long.valueOf(StrUtils.isNull(actid)?"0":actid));
			entity.setAstid(Long.valueOf(StrUtils.isNull(astid)?"0":astid));
			entity.setVchdesc(vchdesc);
			entity.setCyid(cyid);
			entity.setOamt(new BigDecimal(StrUtils.isNull(oamt)?"0":oamt));
			entity.setXrate(new BigDecimal(StrUtils.isNull(xrate)?"0":xrate));
			entity.setDamt(new BigDecimal(StrUtils.isNull(damt)?"0":damt));
			// Only camt is trimmed. Spaces around the other numbers make BigDecimal throw
			// NumberFormatException.
			entity.setCamt(new BigDecimal(StrUtils.isNull(camt)?"0":camt.trim()));
			entity.setActsetid(actsetId);
			saveDtlData(entity);
		}
	}
	/**
	 * 保存 子表或孙子表 数据
	 * @param data
	 * @param actsetId
	 */
	public void saveDtlDatas(Object data,Long actsetId) {
	    // Updates existing detail rows only: each row is loaded by id, and the JSON fields are
	    // applied over it.
	    JSONArray jsons = (JSONArray) data;
	    FsVchdtl entity = new FsVchdtl();
		for (int i = 0; i < jsons.size(); i++) {
		    JSONObject json = (JSONObject) jsons.get(i);
			// A missing id becomes the text "null", and Long.valueOf then throws once the field
			// check below passes.
			String id = String.valueOf(json.get("id"));
		    String vchdesc = String.valueOf(null == json.get("vchdesc")?"":json.get("vchdesc"));
			String actid = String.valueOf(null == json.get("actid")?"":json.get("actid"));
			String astid = String.valueOf(null == json.get("astid")?"":json.get("astid"));
			String cyid = String.valueOf(null == json.get("cyid")?"":json.get("cyid"));
			String oamt = String.valueOf(null == json.get("oamt")?"":json.get("oamt"));
			String xrate = String.valueOf(null == json.get("xrate")?"":json.get("xrate"));
			String damt = String.valueOf(null == json.get("damt")?"":json.get("damt"));
			String camt = String.valueOf(null == json.get("camt")?"":json.get("camt"));
			
				// Rows with any of actid, vchdesc, cyid, oamt, xrate, damt or camt empty are
				// skipped silently. Only astid may be empty, in which case it becomes 0.
				if (!StrUtils.isNull(actid)&&!StrUtils.isNull(vchdesc)&&!StrUtils.isNull(cyid)&&!StrUtils.isNull(oamt)&&!StrUtils.isNull(xrate)&&!StrUtils.isNull(damt)&&!StrUtils.isNull(camt)) {
					// Because the row is loaded first, vchid and other fields not set here keep
					// their stored values.
					entity=fsVchdtlDao.findById(Long.valueOf(id));
				    entity.setActid(Long.valueOf(StrUtils.isNull(actid)?"0":actid));
					entity.setAstid(Long.valueOf(StrUtils.isNull(astid)?"0":astid));
					entity.setVchdesc(vchdesc);
					entity.setCyid(cyid);
					entity.setOamt(new BigDecimal(StrUtils.isNull(oamt)?"0":oamt));
					entity.setXrate(new BigDecimal(StrUtils.isNull(xrate)?"0":xrate));
					entity.setDamt(new BigDecimal(StrUtils.isNull(damt)?"0":damt));
					entity.setCamt(new BigDecimal(StrUtils.isNull(camt)?"0":camt.trim()));
					entity.setActsetid(actsetId);
					saveDtlData(entity);
				}
			}
	}
	/**
	 * 删除 子表或孙子表 数据(需要判断在数据库是否有)
	 * @param data
	 */
	public void deldtl(Object data) {
	    // Each element is removed in its own call, so an empty id throws only after the earlier
	    // elements have already been flagged.
	    JSONArray jsons = (JSONArray) data;
		for (int i = 0; i < jsons.size(); i++) {
		    JSONObject json = (JSONObject) jsons.get(i);
			String id = String.valueOf(json.get("id"));
			if (StrUtils.isNull(id)) {
				throw new CommonRuntimeException("非数据库数据");
			}else{
				removeDatedtl(Long.valueOf(id));
			}
		}
	}
	
	/**
	 * 按凭证id 获取 vchdtl 明细 并转换成 JSON
	 * 
	 */
	public String getVchdtlByVchId(Long vchid) {
		// Returns the voucher's non-deleted details ordered by vdorder as one JSON array text.
		// actdesc comes from f_fs_vchdtl_getactdesc called with 'id=<detail id>', and actcy is the
		// currency of the row's account in fs_act.
		String sql="\nSELECT\n"+
				"\tarray_to_json (ARRAY_AGG(row_to_json(T))) :: TEXT AS json\n"+
				"FROM\n"+
				"\t(\n"+
				"\t\t\tSELECT\n"+
				"\t\t\t\tv.id,\n"+
				"\t\t\t\tv.actsetid,\n"+
				"\t\t\t\tv.vchid,\n"+
				"\t\t\t\tv.actid,\n"+
				"\t\t\t\tv.vchdesc,\n"+
				"\t\t\t\tv.cyid,\n"+
				"\t\t\t\tv.xtype,\n"+
				"\t\t\t\tv.xrate,\n"+
				"\t\t\t\tv.oamt,\n"+
				"\t\t\t\tv.damt,\n"+
				"\t\t\t\tv.camt,\n"+
				"\t\t\t\tv.vdorder,\n"+
				"\t\t\t\tv.srctype,\n"+
				"\t\t\t\tv.isautogen,\n"+
				"\t\t\t\tv.corpid,\n"+
				"\t\t\t\tv.astid,\n"+
				"\t\t\t\tf_fs_vchdtl_getactdesc('id='::text || v.id) AS actdesc,\n"+
				"\t\t\t    (SELECT x.cyid FROM fs_act x WHERE x.id = v.actid AND x.isdelete = FALSE) AS actcy\n"+
				"\t\t\tFROM\n"+
				"\t\t\t\tfs_vchdtl v\n"+
				"\t\t\tWHERE\n"+
				"\t\t\t\tv.isdelete = false\n"+
				"\t\t\t\tAND v.vchid = "+vchid+"\n"+
				"\t\t\t\tORDER BY vdorder\n"+
				"\t) AS T;";
		Map<String, Object> res = daoIbatisTemplate.queryWithUserDefineSql4OnwRow(sql);

		String val = null;

		// Any result other than a one-column row gives the two-character text ''.
		if (res != null && res.size() == 1) {
			val = StrUtils.getMapVal(res,"json");
		}else{
			val = "''";
		}
		
		return val;
    }
	
	/**
	 * Leaves the create-or-update choice to the DAO's createOrModify for each entity.
	 */
	public void saveOrModify(List<FsVchdtl> entities) {
		for (FsVchdtl entity : entities) {
			fsVchdtlDao.createOrModify(entity);
		}
	}

	/**
	 * Sends one UPDATE per id in a single executeSQL call. An empty list passes an empty string.
	 */
	public void removes(List<Long> ids) {
		StringBuffer delSql = new StringBuffer();
		for (Long id : ids) {
			delSql.append("\nUPDATE fs_vchdtl SET isdelete = TRUE WHERE id = " + id+";");
			
		}
		fsVchdtlDao.executeSQL(delSql.toString());
		
	}
}
