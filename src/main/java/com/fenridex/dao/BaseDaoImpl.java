/*
 * Generic Hibernate data access for the one entity class given to the constructor, built on
 * Spring's HibernateTemplate. HQL strings are assembled from the entity's simple class name, and
 * findAll and listByProperty turn a null or empty result into a fresh empty list. Removing is
 * logical through executeSQL when the entity has isdelete and id fields; otherwise Hibernate
 * deletes the row. Raw SQL runs either through a Hibernate session callback or, for batches,
 * through a JDBC connection taken from the current session or from the pool.
 */
package com.fenridex.dao;

import com.fenridex.exception.MoreThanOneRowException;
import com.fenridex.exception.NoRowException;
import com.fenridex.util.ApplicationUtilBase;
import com.fenridex.util.ReflectUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.impl.SessionFactoryImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 *
 * 后台基础实现类
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseDaoImpl<T extends Serializable, K extends Serializable> extends HibernateDaoSupport implements IBaseDao<T, K> {

    // This is an optional injection: the field stays null when no such bean exists, and the
    // methods here use the factory held by HibernateDaoSupport instead.
    @Autowired(required = false)
    protected SessionFactoryImpl sessionFactory;

    /**
     * 需要操作的实体类
     */
    private Class<T> entityClass;

    /**
     * @param clazz 实体类
     */
    protected BaseDaoImpl(Class<T> clazz) {
        // The simple name of this class becomes the entity name in every HQL string built here.
        this.entityClass = clazz;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#create(java.io.Serializable)
     */
    public K create(T entity) {

        try {

            // save returns the generated identifier, which is cast unchecked to K.
            return (K) getHibernateTemplate().save(entity);

        } catch (DataAccessException ex) {

            // 防止SQL异常时出现脏ID
            String tableName = HibernateToolsUtil.getTableName(entity.getClass());

            // After a failed save, an entity with an id field has that id reset to 0 so that no
            // generated id is left behind. An entity without an id field is passed to Hibernate
            // delete instead. In both cases the original exception is rethrown.
            try {
                ReflectUtils.getFieldValue("id", entity);
                ReflectUtils.setFieldValue(entity, "id", 0L);

            } catch (NoSuchFieldException e1) {
                // 表中不存在id列时，直接物理删除
                ApplicationUtilBase.logs("***Notice:Table[" + tableName + "],Can not find the 'id' column , ERROR");
                this.getHibernateTemplate().delete(entity);

            }

            throw ex;

        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findAll()
     */
    public List<T> findAll() {

        // A plain FROM query with no filter or ordering.
        List ls = this.getHibernateTemplate().find("FROM " + entityClass.getSimpleName());

        if (ls == null || ls.size() == 0) {
            return new ArrayList<T>(0);
        } else {
            return ls;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findById(java.io.Serializable)
     */
    public T findById(K id) {
        return (T) this.getHibernateTemplate().get(this.entityClass, id);
    }

    // This is the same lookup as findById: get returns null when no row has that key.
    public T findByjobId(K id) {
        return (T) this.getHibernateTemplate().get(this.entityClass, id);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#modify(java.io.Serializable)
     */
    public void modify(T entity) {

        this.getHibernateTemplate().update(entity);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#createOrModify(java.io.Serializable)
     */
    public void createOrModify(T entity) {

        // saveOrUpdate picks insert or update from the entity's identifier state.
        this.getHibernateTemplate().saveOrUpdate(entity);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#remove(java.io.Serializable)
     */
    public void remove(T entity) {

        // 存在isdelete列时逻辑删除，否则物理删除
        String tableName = HibernateToolsUtil.getTableName(entity.getClass());

        // The field lookups decide the path. A missing id or isdelete field throws
        // NoSuchFieldException into the outer catch, which does a physical delete. If updater and
        // updatetime fields also exist, those columns are set as well. For example, id 7 in table
        // t_order with no updater field gives UPDATE t_order SET isdelete = TRUE WHERE id = 7;.
        ApplicationUtilBase.logs("***Notice:Try to exec 'UPDATE " + tableName + " SET isdelete '");

        String sql = "";

        try {
            Object id = ReflectUtils.getFieldValue("id", entity);

            ReflectUtils.getFieldValue("isdelete", entity);

            Object updater = null;

            try {
                updater = ReflectUtils.getFieldValue("updater", entity);
                ReflectUtils.getFieldValue("updatetime", entity);

                // Single quotes in the updater are doubled so the value stays inside its SQL
                // string literal; a null updater becomes the text null.
                sql = "UPDATE " + tableName + " SET isdelete = TRUE , updater = '" + String.valueOf(updater).replace("'", "''") + "', updatetime = NOW() WHERE id = " + id.toString() + ";";
            } catch (NoSuchFieldException e1) {

                sql = "UPDATE " + tableName + " SET isdelete = TRUE WHERE id = " + id.toString() + ";";
            }

            ApplicationUtilBase.logs(sql);
            // The update runs as native SQL, so the in-memory entity keeps its old isdelete value.
            this.executeSQL(sql);

        } catch (NoSuchFieldException e1) {
            // 表中不存在isdelete列时，直接物理删除
            ApplicationUtilBase.logs("***Notice:Table[" + tableName + "],Can not find the 'isdelete' column , Call hibernate delete");
            this.getHibernateTemplate().delete(entity);
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findByIds(java.io.Serializable[])
     */
    public List<T> findByIds(K[] ids) {

        // Ids with no row are skipped, so the result can be shorter than ids; it keeps their
        // order.
        if (ids == null || ids.length == 0) {
            return new ArrayList<T>(0);
        }

        List<T> lst = new ArrayList<T>(0);

        for (K item : ids) {
            T t = this.findById(item);

            if (t != null) {
                lst.add(t);
            }
        }

        return lst;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#listByProperty(java.lang.String, java.lang.Object)
     */
    public List<T> listByProperty(String propertyName, Object value) {

        // propertyName is placed into the HQL text, while value is bound as the named parameter
        // pValue.
        final String strWhere = "FROM %s o WHERE o.%s=:pValue";

        String hql = String.format(strWhere, entityClass.getSimpleName(), propertyName);

        List ls = this.getHibernateTemplate().findByNamedParam(hql, "pValue", value);

        if (ls == null || ls.size() == 0) {
            return new ArrayList<T>(0);
        } else {
            return ls;
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#countByProperty(java.lang.String, java.lang.Object)
     */
    public long countByProperty(String propertyName, Object value) {

        final String strWhere = "SELECT COUNT(*) FROM %s o WHERE o.%s=:pValue";

        String hql = String.format(strWhere, entityClass.getSimpleName(), propertyName);

        List ls = this.getHibernateTemplate().findByNamedParam(hql, "pValue", value);

        // COUNT(*) yields one row. The value is read through Number so that either an Integer or a
        // Long result works.
        return ((Number) ls.get(0)).longValue();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findAllByClauseWhere(java.lang.String)
     */
    public List<T> findAllByClauseWhere(String strWhereClause) {
        String hql;

        // The where clause is appended as given and uses the alias thql for properties. A null or
        // empty clause returns all rows.
        if (strWhereClause != null && strWhereClause.length() > 0) {
            hql = "FROM " + entityClass.getSimpleName() + " thql WHERE " + strWhereClause;
        } else {
            hql = String.format("FROM %s thql", entityClass.getSimpleName());
        }

        return this.getHibernateTemplate().find(hql);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findOneRowByClauseWhere(java.lang.String)
     */
    public T findOneRowByClauseWhere(String strWhereClause) {

        String hql;
        if (strWhereClause != null && strWhereClause.length() > 0) {
            hql = "FROM " + entityClass.getSimpleName() + " thql WHERE " + strWhereClause;
        } else {
            hql = String.format("FROM %s thql", entityClass.getSimpleName());
        }

        List ls = this.getHibernateTemplate().find(hql);

        // Exactly one row is required: none throws NoRowException, and two or more throw
        // MoreThanOneRowException.
        if (ls == null || ls.size() == 0) {
            throw new NoRowException();
        } else if (ls.size() != 1) {
            throw new MoreThanOneRowException();
        }
        return (T) ls.get(0);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#executeSQL(java.lang.String)
     */
    public void executeSQL(final String sql) {

        // Native SQL runs inside a session callback, so it uses the session the template manages;
        // the update count is discarded.
        getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException {
                session.createSQLQuery(sql).executeUpdate();
                return null;
            }
        });
    }

    public List executeQuery(final String sql) {

        return (List) getHibernateTemplate().execute(new HibernateCallback() {
            public Object doInHibernate(Session session) throws HibernateException {
                // Rows come back as Hibernate returns native query results: an Object[] per row
                // when there are several columns, or the single value when there is one.
                return session.createSQLQuery(sql).list();
            }
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findByNo(java.lang.String)
     */
    public T findByNo(String No) {
        // Looks up by the nos property with quotes doubled. For example, O'Neil becomes nos =
        // 'O''Neil', and a null No becomes the text null.
        return this.findOneRowByClauseWhere("nos = '" + String.valueOf(No).replace("'", "''") + "'");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.fenridex.dao.IBaseDao#findByNos(java.lang.String[])
     */
    public List<T> findByNos(String[] Nos) {

        if (Nos == null || Nos.length == 0) {
            return new ArrayList<T>(0);
        }

        List<T> lst = new ArrayList<T>(0);

        for (String item : Nos) {
            T t = null;
            try {
                // A missing number is skipped, but more than one match still throws
                // MoreThanOneRowException out of this loop.
                t = this.findByNo(item);
            } catch (NoRowException ex) {
                // 无此编号, 跳过
            }

            if (t != null) {
                lst.add(t);
            }
        }

        return lst;
    }

    private Connection currentConnection() throws SQLException { // 当前连接
        Session currentSession = null;
        try {
            // getCurrentSession throws when no session is bound. The fallback connection then
            // comes straight from the pool, and closing it returns it there.
            currentSession = getHibernateTemplate().getSessionFactory().getCurrentSession();
        }
        catch (HibernateException ex) {
            ex.printStackTrace();
            // 无当前会话: 从连接池取连接, 调用方用完关闭即归还
            return SessionFactoryUtils.getDataSource(getSessionFactory()).getConnection();
        }
        return currentSession.connection();
    }

    public void executeQueryBatchByJdbc(Vector<String> lstSQL) throws SQLException {
        Connection con = null; // 数据库连接
        Statement sm = null;
        try {
            con = currentConnection();
            // All statements share one transaction: the commit happens only after each has run,
            // and any SQLException rolls back and is rethrown.
            con.setAutoCommit(false);
            sm = con.createStatement();
            for (String strSQL : lstSQL) {
                sm.executeQuery(strSQL);
            }
            con.commit();
            con.setAutoCommit(true);
        } catch (SQLException ex) {
            con.rollback();
            ex.printStackTrace();
            throw ex;
        } finally {
            // The statement and connection are closed on every path; errors while closing are only
            // printed.
            try {
                if (sm != null)
                    sm.close();
                if (con != null)
                    con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
