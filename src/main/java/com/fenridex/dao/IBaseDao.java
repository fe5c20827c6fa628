/*
 * Generic DAO contract for entity type T with key type K, both Serializable: create, update and
 * remove, plus lookups by key, by "no" string, or by where-clause.
 */
package com.fenridex.dao;

import java.io.Serializable;
import java.util.List;

public interface IBaseDao<T extends Serializable, K extends Serializable> {

	public K create(T entity);

	public void modify(T entity);

	public void createOrModify(T entity);
	public void remove(T entity);

	public T findById(K id);
	public T findByNo(String id);

	public List<T> findByIds(K[] ids);
	public List<T> findByNos(String[] noList);

	public List<T> findAll();

	public List<T> findAllByClauseWhere(String whereClause);

	public T findOneRowByClauseWhere(String where);

	void executeSQL(String sql);
}
