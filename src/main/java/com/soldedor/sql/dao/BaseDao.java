package com.soldedor.sql.dao;

import java.util.List;

/**
 * Generic data-access contract for one entity type: insert with an optional auto-increment id,
 * update, delete by one or many int ids, column-based and raw queries, raw SQL execution, and a
 * where-clause existence check.
 */
public interface BaseDao<T> {

    long insert(T t, boolean autoIncrementId);

    long insert(T t);

    int update(T t);

    void delete(int id);

    void delete(Integer... ids);

    List<T> find();

    List<T> find(String[] columns, String selection, String[] selectionArg, String groupBy, String having,
                 String orderBy, String limit);

    T get(int id);

    void execSql(String sql, Object[] bindArgs);

    List<T> rawQuery(String sql, String[] selectionArg);

    boolean isExist(String where, String[] whereArg);

}
