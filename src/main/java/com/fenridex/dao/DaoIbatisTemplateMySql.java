/*
 * Runs SQL strings built by the caller against MySQL through an iBatis SqlMapClientTemplate that
 * Spring builds from an injected SqlMapClient. The query and update methods hand the SQL to mapped
 * statements under the key "sql", and the one-row query adds a row-count check on top of the list
 * query. The JDBC method skips iBatis and runs statements on a connection from the template's data
 * source, so the setter must run before any call.
 */
package com.fenridex.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.fenridex.exception.MoreThanOneRowException;
import com.fenridex.exception.NoRowException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.annotation.Resource;

import org.springframework.orm.ibatis.SqlMapClientTemplate;
import org.springframework.stereotype.Component;

@Component("daoIbatisTemplateMySql")
public class DaoIbatisTemplateMySql {
	private SqlMapClientTemplate sqlMapClientTemplate;
	@Resource
	public final void setSqlMapClientMySql(SqlMapClient sqlMapClient) {
		// The template is created only once; a later injection replaces the client on the same
		// template.
		if (this.sqlMapClientTemplate == null) {
			this.sqlMapClientTemplate = new SqlMapClientTemplate();
		}
		this.sqlMapClientTemplate.setSqlMapClient(sqlMapClient);
	}
	public SqlMapClientTemplate getSqlMapClientTemplateMySql() {
		return sqlMapClientTemplate;
	}
	public List<Map> queryWithUserDefineSql(String sql) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("sql", sql);
		return sqlMapClientTemplate.queryForList(
				"scp_sql_define.selectBySql", param);
	}
	public Map queryWithUserDefineSql4OnwRow(String sql) {
		List<Map> result = queryWithUserDefineSql(sql);

		// Zero rows throws NoRowException and two or more throw MoreThanOneRowException, each
		// carrying the SQL; for example, a 3-row result throws the second.
		if (result == null || result.size() == 0) {
			throw new NoRowException(sql);
		} else if (result != null && result.size() == 1) {
			return result.get(0);
		} else {
			throw new MoreThanOneRowException(sql);
		}
	}

	@Deprecated
	public void updateWithUserDefineSql(String sql) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("sql", sql);
		sqlMapClientTemplate.update(
				"scp_sql_define.updateBySql", param);
	}
	private Connection getConnection() throws SQLException{
		return this.getSqlMapClientTemplateMySql().getDataSource().getConnection();
	}
	public void executeQueryBatchByJdbc(Vector<String> paramVector) throws SQLException{
		Connection conn =null;
		Statement stmt= null;
		try{
			conn = this.getConnection();
			stmt=conn.createStatement();
			// The strings run in order on one Statement; an empty vector opens and closes a
			// connection and executes nothing.
			for(String sql:paramVector){
				stmt.execute(sql);
			}
		}catch(SQLException e){
			e.printStackTrace();
			throw e;
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
				}
				if(conn!=null){
					conn.close();
				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}

	}
}
