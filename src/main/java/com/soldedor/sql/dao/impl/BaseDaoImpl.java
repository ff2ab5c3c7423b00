/*
 * A generic table-mapped DAO in which a TableClassHelper built from the entity class supplies the
 * table name, turns an object into ContentValues and fills new objects from a cursor. Every
 * statement goes through database(), which asks DBManager for a database again when the held one
 * is null or no longer open. The key column is the first field declared on the entity with both
 * @Id and @Column. update needs that field, while delete(int) and get(int) fall back to a column
 * named "id" without it.
 */
package com.soldedor.sql.dao.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soldedor.sql.DBManager;
import com.soldedor.sql.annotation.Id;
import com.soldedor.sql.annotation.Column;
import com.soldedor.sql.annotation.TableClassHelper;
import com.soldedor.sql.dao.BaseDao;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseDao over the shared "SAC" database. The entity class comes from the constructor or, for a
 * subclass such as {@code class XDao extends BaseDaoImpl<X>}, from its type argument. The database
 * is opened on construction and released by close(). Every statement binds its values.
 */
public class BaseDaoImpl<T> implements BaseDao<T> {

    protected final Class<T> clazz;
    protected final String tableName;
    protected final TableClassHelper<T> helper;
    /**
     * Not final, because database() replaces it whenever the held database is found closed.
     */
    private SQLiteDatabase db;

    public BaseDaoImpl() {
        // The cast selects the Class<T> constructor, and the null makes it read the type from the
        // subclass.
        this((Class<T>) null);
    }

    public BaseDaoImpl(Class<T> clazz) {
        if (clazz == null) {
            // This needs getClass() to extend BaseDaoImpl directly with a concrete type argument.
            // On a raw subclass or a plain BaseDaoImpl the generic superclass is not a
            // ParameterizedType, so the cast in typeArgument throws ClassCastException.
            clazz = typeArgument(getClass());
        }
        this.clazz = clazz;
        this.helper = new TableClassHelper<>(clazz);
        this.tableName = helper.getTableName();
        // The database is opened eagerly, so building a DAO already touches DBManager.
        this.db = DBManager.getInstance().openDB();
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> typeArgument(Class<?> daoClass) {
        return (Class<T>) ((ParameterizedType) daoClass.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private SQLiteDatabase database() {
        if (db == null || !db.isOpen()) {
            db = DBManager.getInstance().openDB();
        }
        return db;
    }

    /**
     * The field db is kept, and the next call reopens through database() if the database is then
     * closed.
     */
    public void close() {
        DBManager.getInstance().closeDB();
    }

    /**
     * With autoIncrementId the @Id column is left for SQLite to assign. Returns the row id, or -1.
     */
    @Override
    public long insert(T t, boolean autoIncrementId) {
        try {
            ContentValues values = helper.getContentValues(t);
            // Only fields declared on clazz itself are scanned, so an @Id declared in a superclass
            // stays in the values.
            if (autoIncrementId) {
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Id.class) && field.isAnnotationPresent(Column.class)) {
                        values.remove(field.getAnnotation(Column.class).name());
                    }
                }
            }
            // SQLiteDatabase.insert also returns -1 when the row can't be written, so callers get
            // one failure value for both cases.
            return database().insert(tableName, null, values);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public long insert(T t) {
        return insert(t, false);
    }

    public void insert(List<T> list) {
        if (list == null) {
            return;
        }
        SQLiteDatabase database = database();
        // All rows share one transaction. If any insert throws, endTransaction runs without
        // setTransactionSuccessful and every row of the list is rolled back. A null list does
        // nothing.
        database.beginTransaction();
        try {
            for (T t : list) {
                // Each object keeps its own id value, since this overload passes autoIncrementId
                // false.
                insert(t);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates the row whose @Id column equals the object's id. Returns the number of rows changed.
     */
    @Override
    public int update(T t) {
        try {
            Field idField = getIdField();
            // Without an @Id column no row can be matched, so nothing is written and 0 is
            // returned.
            if (idField == null) {
                return 0;
            }
            // This lets idField.get(t) read a private id field.
            idField.setAccessible(true);
            ContentValues values = helper.getContentValues(t);
            String idColumn = idField.getAnnotation(Column.class).name();
            // The key is dropped from the SET values and used only in the WHERE clause, bound as
            // text: an id of 7 binds "7".
            values.remove(idColumn);
            return database().update(tableName, values, idColumn + " = ?",
                    new String[]{String.valueOf(idField.get(t))});
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void delete(int id) {
        // idColumn() gives the @Id column's name, or "id" when the entity has none.
        delete(idColumn() + " = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public void delete(Integer... ids) {
        // Each id is deleted by its own statement, outside any transaction.
        for (Integer id : ids) {
            delete(id.intValue());
        }
    }

    public void delete(String whereClause, String[] whereArgs) {
        database().delete(tableName, whereClause, whereArgs);
    }

    public void deleteAll() {
        // A null where clause makes SQLiteDatabase delete every row of the table.
        database().delete(tableName, null, null);
    }

    @Override
    public List<T> find() {
        // All-null arguments select every column of every row, in no set order.
        return find(null, null, null, null, null, null, null);
    }

    public List<T> findAll() {
        return find();
    }

    @Override
    public List<T> find(String[] columns, String selection, String[] selectionArg, String groupBy,
                        String having, String orderBy, String limit) {
        Cursor cursor = database().query(tableName, columns, selection, selectionArg, groupBy, having,
                orderBy, limit);
        return readCursor(cursor);
    }

    @Override
    public T get(int id) {
        List<T> list = find(null, idColumn() + " = ?", new String[]{String.valueOf(id)}, null, null,
                null, null);
        // Returns the first matching row, or null when no row has that id.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void execSql(String sql, Object[] bindArgs) {
        // SQLiteDatabase.execSQL(sql, bindArgs) rejects a null array, so an empty one is passed
        // instead.
        database().execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
    }

    @Override
    public List<T> rawQuery(String sql, String[] selectionArg) {
        return readCursor(database().rawQuery(sql, selectionArg));
    }

    @Override
    public boolean isExist(String where, String[] whereArg) {
        // The limit "1" stops at the first match, and the cursor is closed in finally even if
        // getCount throws.
        Cursor cursor = database().query(tableName, null, where, whereArg, null, null, null, "1");
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * On a reflection error the trace is printed and the rows read so far are returned. The cursor
     * is closed in every case.
     */
    private List<T> readCursor(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            helper.getListFromCursor(list, cursor);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the first field in getDeclaredFields order that carries both annotations, or null.
     */
    private Field getIdField() {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(Id.class) && field.isAnnotationPresent(Column.class)) {
                return field;
            }
        }
        return null;
    }

    private String idColumn() {
        Field idField = getIdField();
        return idField == null ? "id" : idField.getAnnotation(Column.class).name();
    }
}
