/*
 * Builds SQLite DDL by reflection. createTable gathers the @Column fields of a class and its
 * direct superclass, keeping one field per column name. It maps each field's Java type to a
 * storage class unless @Column names one, and joins the column definitions into a CREATE TABLE IF
 * NOT EXISTS statement. Any class whose TableClassHelper gives an empty table name is skipped,
 * both when creating and when dropping.
 */
package com.soldedor.sql.util;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.soldedor.sql.annotation.Column;
import com.soldedor.sql.annotation.Id;
import com.soldedor.sql.annotation.TableClassHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates and drops the tables of @Table classes from their @Column fields (own fields first, then
 * the superclass's, as TableClassHelper reads them).
 */
public class TableHelper {

    public static void createTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        for (Class<?> clazz : classes) {
            createTable(db, clazz);
        }
    }

    public static void dropTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        for (Class<?> clazz : classes) {
            String tableName = new TableClassHelper<>(clazz).getTableName();
            if (!TextUtils.isEmpty(tableName)) {
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
            }
        }
    }

    public static void createTable(SQLiteDatabase db, Class<?> clazz) {
        String tableName = new TableClassHelper<>(clazz).getTableName();
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        List<String> columns = new ArrayList<>();
        for (Field field : getColumnFields(clazz)) {
            Column column = field.getAnnotation(Column.class);
            // A type given in @Column wins over the inferred one, and a positive length is
            // appended: TEXT with length 20 becomes "TEXT(20)".
            String type = TextUtils.isEmpty(column.type()) ? getColumnType(field.getType()) : column.type();
            if (column.length() > 0) {
                type += "(" + column.length() + ")";
            }
            StringBuilder sb = new StringBuilder(column.name()).append(" ").append(type);
            if (field.isAnnotationPresent(Id.class)) {
                sb.append(" PRIMARY KEY");
                // AUTOINCREMENT is added only when the type string is exactly "INTEGER".
                // "INTEGER(10)", or an explicit "integer", gets PRIMARY KEY alone.
                if ("INTEGER".equals(type)) {
                    sb.append(" AUTOINCREMENT");
                }
            }
            columns.add(sb.toString());
        }
        // For columns "id INTEGER PRIMARY KEY AUTOINCREMENT" and "name TEXT" in table t this runs
        // "CREATE TABLE IF NOT EXISTS t (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT)". An
        // existing table is left as it is, even when its columns differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" + TextUtils.join(",", columns) + ")");
    }

    private static List<Field> getColumnFields(Class<?> clazz) {
        Map<String, Field> map = new LinkedHashMap<>();
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            fields.add(field);
        }
        // Only the direct superclass is read, and fields of classes further up are not columns.
        if (clazz.getSuperclass() != null) {
            for (Field field : clazz.getSuperclass().getDeclaredFields()) {
                fields.add(field);
            }
        }
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            // The first field seen for a name wins, so a class's own field hides a superclass
            // field mapped to the same column. The LinkedHashMap keeps the order in which names
            // were first seen.
            if (column != null && !map.containsKey(column.name())) {
                map.put(column.name(), field);
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Booleans and java.util.Date are stored as INTEGER. Any type not listed, including String and
     * char, becomes TEXT.
     */
    private static String getColumnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class || type == java.util.Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == java.sql.Blob.class || type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }
}
