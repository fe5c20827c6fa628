/*
 * Spring component with generic database helpers. It runs a batch of database-function calls built
 * from tab-separated spreadsheet text and reads the server clock. It also fetches combo-box option
 * lists through the base.combox.qry SQL map. Both combo methods pass the same v/l/t/w/o parameter
 * map and read each row's "lable" and "value" columns, returning JSON objects or JSF SelectItems.
 */
package com.fenridex.service;

import com.fenridex.dao.BaseDaoImpl;
import com.fenridex.dao.DaoIbatisTemplate;
import com.fenridex.util.ApplicationUtilBase;
import com.fenridex.util.ExcelUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.annotation.Resource;
import javax.faces.model.SelectItem;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Component;

/**
 * 在combox简单的查询 或获取一些数据最好用 比较简明 的 sqlmaps,书写简单的sql,甚详见 base.combox.qry
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
@Component
public class CommonDBService {
	
	// Injected by @Resource and used for the batch execution and the SQL-map queries.
	@Resource
	public DaoIbatisTemplate daoIbatisTemplate;
	
	// Delegates with doConnDb set to false.
	public void addBatchFromExcelText( String text,String funcName,String couname ) throws Exception {
		addBatchFromExcelText(text, funcName, couname, false);
	}
	public void addBatchFromExcelText( String text,String funcName,String couname,boolean doConnDb ) throws Exception {
		// Doubling quotes across the whole text keeps each cell value inside the quoted literal
		// built below.
		text = text.replaceAll("'", "''");
		List<Map<String,Object>> datas = (List) ExcelUtil.convertTxt2Maps(text, 0);
		Vector<String> sqls = new Vector<String>();
		for (Map<String, Object> map : datas) {
			Set<String> keys=  map.keySet();
			StringBuffer lineSql = new StringBuffer(); 
			// Joins the row as key=value pairs in the map's iteration order. For example,
			// {code=A1, qty=3} gives "code=A1;qty=3;".
			for (String key : keys) {
				lineSql.append(key+"="+map.get(key));
				lineSql.append(";");
			}
			// With funcName f_imp and couname 5, this builds "SELECT f_imp('code=A1;qty=3;', 5
			// );". couname goes in unquoted.
			String sql  = "SELECT "+funcName+"('"+lineSql.toString()+"', "+couname+" );\n";
			sqls.add(sql);
		}
		// All rows' statements go to the template in a single batch call.
		daoIbatisTemplate.executeQueryBatchByJdbc(sqls, doConnDb);
		
	}
	
	/**
	 * 获取数据库服务器的日期
	 * @return
	 * @throws Exception
	 */
	public Date getSrvDate() throws Exception {
		// Falls back to the application server's current time when the query returns no row.
		Date date = new Date();
		// Uses the sysUserDao bean fetched from the Spring context rather than the injected
		// template.
		BaseDaoImpl daoImpl = (BaseDaoImpl) ApplicationUtilBase.getBeanFromSpringIoc("sysUserDao");
		String sql = "SELECT NOW() AS srvdate";
		List<Date> res = daoImpl.executeQuery(sql);
		if (res!=null && res.size()>0) {
			date =  res.get(0);
		}
		return date;
	}

	/**
	 * combox组合查询
	 * @return JSONArray
	 * @throws Exception
	 */
	public JSONArray getComboxItemsAsJsonArray(String valueCol, String labelCol, String table, String where, String order) throws Exception {
		String sqlmapId = "base.combox.qry";
		Map<String,String> qryParam = new HashMap<String, String>();
		qryParam.put("v", valueCol);
		qryParam.put("l", labelCol);
		qryParam.put("t", table);
		qryParam.put("w", where);
		qryParam.put("o", order);
		
		// The keys v, l, t, w and o are the names the base.combox.qry map reads for value column,
		// label column, table, where and order.
		List<Map> res = daoIbatisTemplate.getSqlMapClientTemplate().queryForList(sqlmapId, qryParam);
		
		JSONArray jsonArray = new JSONArray();
		JSONObject json = new JSONObject();
		Object lable	= null;
		Object value	= null;
		if (res!=null) {
			for (Map m : res) {
				json = new JSONObject();
				lable	= m.get("lable");
				value	= m.get("value");
				// Each option becomes {"text": label, "value": value}. A null result list gives an
				// empty array.
				json.accumulate("text", lable);
				json.accumulate("value", value);
				jsonArray.add(json);
			}
		}
		return jsonArray;
	}
	
	/**
	 * combox组合查询
	 * @return SelectItem 
	 * @throws Exception
	 */
	public List<SelectItem> getComboxItems(String valueCol, String labelCol, String table, String where, String order) throws Exception {  
		String sqlmapId = "base.combox.qry";
		Map<String,String> qryParam = new HashMap<String, String>();
		qryParam.put("v", valueCol);
		qryParam.put("l", labelCol);
		qryParam.put("t", table);
		qryParam.put("w", where);
		qryParam.put("o", order);
		List<SelectItem> list = new ArrayList<SelectItem>();
		List<Map> res = daoIbatisTemplate.getSqlMapClientTemplate().queryForList(sqlmapId, qryParam);
		
		Object lable	= null;
		Object value	= null;
		if (res!=null) {
			for (Map m : res) {
				lable	= m.get("lable");
				value	= m.get("value");
				// String.valueOf turns a null column value into the text "null".
				list.add(new SelectItem(String.valueOf(value),String.valueOf(lable)));
			}
		}
		return list;
	}
}
