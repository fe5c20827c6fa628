/*
 * Maintains exchange-rate rows in fs_xrate through FsXrateDao and raw SQL: single saves, hard and
 * soft deletes, bulk edits of stored rows from a JSON array, a compact text summary of adjusted
 * rates, and a lookup of the rates for one account set and period. saveDtlDatas passes each edited
 * row to saveData, so every row goes through the same create-or-modify choice on its id.
 */
package com.fenridex.service.finance.initcfg;

import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.dao.finance.fs.FsXrateDao;
import com.fenridex.exception.CommonRuntimeException;
import com.fenridex.model.finance.fs.FsXrate;
import com.fenridex.util.StrUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.operamasks.org.json.simple.JSONArray;
import org.operamasks.org.json.simple.JSONObject;
import org.springframework.stereotype.Component;

@Component
@SuppressWarnings("rawtypes")
public class ActrateMgrService {
	@Resource
	public FsXrateDao fsXrateDao;
	
	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;

	public void saveData(FsXrate fsXrate) {
		if(0 == fsXrate.getId()){
			fsXrateDao.create(fsXrate);
		}else{	
			fsXrateDao.modify(fsXrate);
		}
	}

	public void removeDate(Long id) {
		FsXrate model = fsXrateDao.findById(id);
		fsXrateDao.remove(model);
	}
	
	
	public void removeDatedel(Long id) {
		String sql = "update fs_xrate set isdelete=TRUE WHERE id = " + id+";";
		fsXrateDao.executeSQL(sql);
	}
	
	public void delBatch(String[] rowDeleteList) {
		for (String rowId : rowDeleteList) {
			Long.parseLong(rowId.trim());
		}
		String ids = StrUtils.array2List(rowDeleteList);
	
		String sql = "UPDATE fs_xrate SET isdelete = true "
				+ " WHERE id in (" + ids + ")";
		
		fsXrateDao.executeSQL(sql);
	}
	
	public void saveDtlDatas(Object jsonObject) {
		
		JSONArray jsonArray = (JSONArray) jsonObject;
		FsXrate fsXrate = new FsXrate();
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			// String.valueOf turns a missing key into the text null rather than a Java null, and
			// Long.valueOf below then throws NumberFormatException for such an id.
			String id = String.valueOf(obj.get("id"));
			String xtype = String.valueOf(obj.get("xtype")).trim();  //*或/
			String srate = String.valueOf(obj.get("rate"));
			String rateadjust = String.valueOf(obj.get("rateadjust"));
			
			// Only emptiness as judged by StrUtils.isNull is tested; the xtype text is otherwise
			// stored as given.
			if(StrUtils.isNull(xtype)){
				throw new CommonRuntimeException("fail:兑换符只能为 * or /:"+xtype);
			}
			
			if(StrUtils.isNull(srate)){
				throw new CommonRuntimeException("fail:兑换率不能为空");
			}
			
			fsXrate = this.fsXrateDao.findById(Long.valueOf(id));
			
           
			fsXrate.setXtype(xtype);
			// The trimmed rate text becomes an exact BigDecimal. A non-numeric rate throws
			// NumberFormatException.
			fsXrate.setRate(new BigDecimal(srate.trim()));
			
			if(!StrUtils.isNull(rateadjust)){
				fsXrate.setRateadjust(new BigDecimal(rateadjust.trim()));
			}
			
			// Rows are handled in array order, so when a later row throws, the earlier rows have
			// already been passed to saveData.
			this.saveData(fsXrate);
		}
	}
	
	public String getNewRateString(Object jsonObject){
		StringBuffer sBud = new StringBuffer();
		JSONArray jsonArray = (JSONArray) jsonObject;
		
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			String currencyfm = String.valueOf(obj.get("currencyfm"));
			String rateadjust = String.valueOf(obj.get("rateadjust"));
			
			sBud.append(currencyfm+"="+rateadjust+";");
		}
		
		// Each row adds currencyfm=rateadjust; and the final semicolon is then cut off: rows
		// USD/7.1 and EUR/8 give USD=7.1;EUR=8, while an empty array gives an empty string.
		String str = sBud.toString().trim();
		if(StrUtils.isNull(str)){
			return "";
		}
		
		str = str.substring(0,str.length()-1) ;
		return str;
	}
	
	public List<Map> getPriorRate(int year,int period,Long actsetId){
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("\n SELECT currencyfm,rate ");
		sBuffer.append("\n FROM fs_xrate");
		sBuffer.append("\n WHERE actsetid = "+actsetId);
		// The subquery picks the fs_period id for this account set, year and period; it must match
		// at most one row, and with no match the comparison finds nothing and the list is empty.
		sBuffer.append("\n AND periodid = (SELECT id FROM fs_period WHERE actsetid = "+actsetId+" AND year = "+
				year+" AND period="+period+")");
	
		return daoIbatisTemplate.queryWithUserDefineSql(sBuffer.toString());
	}
}
