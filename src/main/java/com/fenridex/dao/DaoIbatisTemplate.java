/*
 * Runs caller-supplied SQL through iBATIS and exports query results to tab-separated text files.
 * Every query goes through queryWithUserDefineSql, which passes the SQL under the key sql to the
 * mapped statement scp_sql_define.selectBySql; updates use scp_sql_define.updateBySql the same
 * way. The two export methods read SQL from an input file, run it and write the chosen columns of
 * each row, one row per line. setSqlMapClient must be called before any query, since it creates
 * the template every other method uses.
 */
package com.fenridex.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.fenridex.exception.MoreThanOneRowException;
import com.fenridex.exception.NoRowException;
import com.fenridex.util.FileOperationUtil;
import com.fenridex.util.StrUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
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

/**
 * 
 * IBATIS操作使用的dao
 * 
 */
@Component("daoIbatisTemplate")
public class DaoIbatisTemplate {
    private SqlMapClientTemplate sqlMapClientTemplate;

    @Resource
    public final void setSqlMapClient(SqlMapClient sqlMapClient) {
        // A second call keeps the existing template and only replaces its client.
        if (sqlMapClientTemplate == null) {
            sqlMapClientTemplate = new SqlMapClientTemplate();
        }

        sqlMapClientTemplate.setSqlMapClient(sqlMapClient);
    }

    public SqlMapClientTemplate getSqlMapClientTemplate() {
        return this.sqlMapClientTemplate;
    }

    /**
     * 用户自定义sql查询 ibatis实现 queryForList("scp_sql_define.selectBySql"....)
     * 
     * @param sql
     *            需要执行的SQL。
     * 
     * @return List<Map>
     */
    public List<Map> queryWithUserDefineSql(String sql) {
        Map parmMap = new HashMap();
        parmMap.put("sql", sql);
        // The caller's SQL text is placed in the map, and the mapped statement decides how it
        // reaches the database.
        return sqlMapClientTemplate.queryForList("scp_sql_define.selectBySql",
                parmMap);
    }

    /**
     * 用户自定义sql查询
     * 
     * 处理有且仅包含一行数据 当查询无记录或有多行数据时，抛出异常
     * 
     * @param sql
     *            需要执行的SQL。
     * 
     * @return Map
     */
    public Map queryWithUserDefineSql4OnwRow(String sql) {
        Map rstMap = null;
        List<Map> rstLst = this.queryWithUserDefineSql(sql);

        // Zero rows throws NoRowException and more than one row throws MoreThanOneRowException,
        // both carrying the SQL. Only exactly one row is returned.
        if (rstLst == null || rstLst.size() == 0) {
            throw new NoRowException(sql);
        } else if (!(rstLst == null || rstLst.size() != 1)) {
            rstMap = rstLst.get(0);
        } else {
            throw new MoreThanOneRowException(sql);
        }

        return rstMap;
    }

    /**
     * 用户自定义sql更新 ibatis实现 update("scp_sql_define.updateBySql"....)
     * 
     * @param sql
     *            需要执行的SQL。
     */
    public void updateWithUserDefineSql(String sql) {
        Map parmMap = new HashMap();
        parmMap.put("sql", sql);
        sqlMapClientTemplate.update("scp_sql_define.updateBySql", parmMap);
    }

    /**
     * 文件导出功能
     * 
     * @param str_File_Input
     *            源文件路径。
     * @param str_File_Output
     *            输出文件的路径。
     * @param lstField
     *            需要放到结果文件中的列。
     * @param rptType
     *            报表类型
     */
    public void queryWithFile2File(String str_File_Input, 
            String str_File_Output, 
            Vector<String> lstField, 
            int rptType) throws Exception {
        // Input lines are collected until an end-tag line, which runs the collected SQL. A line
        // equal to the begin tag after trimming is skipped. For example, the lines ^SP-B^, select
        // a from t and ^SP-E^ run select a from t followed by a newline.
        String sqlBeginTag = "^SP-B^", sqlEndTag = "^SP-E^"; // 参数定义。
        FileInputStream inputStream = null; // 文件输入流
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null; // 文件缓冲
        FileOutputStream fout = null; // 输出文件

        try {
            String str = "", strKVS = ""; // 临时字符串

            inputStream = new FileInputStream(str_File_Input);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            FileOperationUtil.newFile(str_File_Output); // 初始化输出文件。

            File outputFile = new File(str_File_Output);
            fout = new FileOutputStream(outputFile);
            BufferedOutputStream bout = new BufferedOutputStream(fout);

            StringBuffer sb = new StringBuffer(); // 缓存sql语句

            while ((str = bufferedReader.readLine()) != null) // 获取文件中的内容。
            {
                // This is true only for a non-null line whose trimmed text is the begin tag. The
                // buffer is not cleared here, so text before it joins the next query.
                if (!(StrUtils.isNull(str) || !sqlBeginTag.equals(str.trim()))) {

                    // 开始标记行，跳过
                } else if (!(StrUtils.isNull(str) || !sqlEndTag.equals(str.trim()))) {
                    List<Map> map_lst = queryWithUserDefineSql(sb.toString());// 执行查询数据库操作

                    // 对查询出来的结果中指定列取值处理
                    for (Map rw : map_lst) {
                        for (String colId : lstField) {
                            // Each listed column's value has its newlines removed and is followed
                            // by a tab, so one result row stays on one line. Each query's block
                            // ends with two extra newlines.
                            strKVS = StrUtils.getMapVal(rw, colId).replaceAll("\n", ""); // 去掉换行符
                            // getBytes uses the platform default charset;
                            // queryWithFile2FileByOneSQL takes the charset as a parameter instead.
                            bout.write((strKVS + "\t").getBytes());
                        }

                        bout.write("\n".getBytes());
                    }

                    bout.write("\n\n".getBytes());
                    sb.setLength(0);
                } else {
                    // The newline keeps words from adjacent lines apart once they are joined.
                    sb.append(str);
                    sb.append("\n");
                }
            }

            bout.flush(); // 清空流中数据
            bout.close(); // 关闭流
            // fout is closed again in closeFiles; a second close on these streams has no effect.
            fout.close(); // 关闭输出文件。

        } finally { // 关闭输入流, 出错时也关闭输出文件
            closeFiles(fout, bufferedReader, inputStreamReader, inputStream);
        }
    }

    public void queryWithFile2FileByOneSQL(String str_File_Input, 
            String str_File_Output, 
            Vector<String> lstField, 
            String charset) throws Exception {
        FileInputStream inputStream = null; // 文件输入流
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null; // 文件缓冲
        FileOutputStream fout = null; // 输出文件

        try {
            String str = "", strKVS = ""; // 临时字符串

            inputStream = new FileInputStream(str_File_Input);
            inputStreamReader = new InputStreamReader(inputStream);
            // The input is read with the platform default charset, while the output uses charset.
            bufferedReader = new BufferedReader(inputStreamReader);

            FileOperationUtil.newFile(str_File_Output); // 初始化输出文件。

            File outputFile = new File(str_File_Output);
            fout = new FileOutputStream(outputFile);
            OutputStreamWriter writer = new OutputStreamWriter(fout, charset);

            StringBuffer sb = new StringBuffer(); // 缓存sql语句

            while ((str = bufferedReader.readLine()) != null) // 获取文件中的内容。
            {
                sb.append(str);
                sb.append("\n"); // 不能丢掉，否则sql语句执行失败！
            }
            // The whole file is one query, with no tag handling. For example, a file holding
            // select a from t runs exactly that text plus a trailing newline.
            List<Map> map_lst = queryWithUserDefineSql(sb.toString());// 执行查询数据库操作

            for (Map rw : map_lst) {
                for (String colId : lstField) {
                    strKVS = StrUtils.getMapVal(rw, colId).replaceAll("\n", ""); // 去掉换行符
                    writer.write(strKVS + "\t");
                }
                writer.write("\n");
            } // end for...
            writer.write("\n\n");
            writer.flush(); // 清空流中数据
            writer.close(); // 关闭流
            fout.close(); // 关闭输出文件。
        } finally { // 关闭输入流, 出错时也关闭输出文件
            closeFiles(fout, bufferedReader, inputStreamReader, inputStream);
        }
    }// ~End queryWithFile2FileByOneSQL

    private void closeFiles(FileOutputStream fout, BufferedReader bufferedReader,
            InputStreamReader inputStreamReader, FileInputStream inputStream) { // 关闭文件流
        // Errors while closing are printed, not thrown, so they cannot replace an exception that
        // left the try block.
        try {
            if (fout != null) {
                fout.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
                inputStreamReader.close();
                inputStream.close();
            }
        }
        catch (IOException ioex) {
            ioex.printStackTrace();
        }
    }

    private Connection obtainConnection() throws SQLException { // 获取数据库连接

        // Each call takes a new connection from the template's data source, and the caller must
        // close it.
        return this.getSqlMapClientTemplate().getDataSource().getConnection();
    }

    /**
     * 执行查询操作
     * 
     * @param lstSQL
     *            需要处理的sql列表
     * @param bAutoCmmit
     *            是否自动事务
     * 
     * @throws SQLException
     */
    public void executeQueryBatchByJdbc(Vector<String> lstSQL, boolean bAutoCmmit) throws SQLException {
        Connection con = null; // 数据库连接
        Statement sm = null;

        try {
            con = obtainConnection();
            // With bAutoCmmit false, the statements commit together only after every one has run;
            // with true, each commits as it runs.
            con.setAutoCommit(bAutoCmmit); // autoCommit表示是否自动提交语句，默认是true(即自动确认事务)。
            sm = con.createStatement();

            for (String strSQL : lstSQL) {
                sm.executeQuery(strSQL);
            }

            if (!bAutoCmmit) {
                con.commit();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            try {
                // The statement and connection are closed on every path; errors while closing are
                // only printed.
                if (sm != null) {
                    sm.close();
                }

                if (con != null) {
                    con.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }// ~End executeQueryBatchByJdbc

}
