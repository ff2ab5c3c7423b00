/*
 * Maps an annotated entity class to SQLite by reflection. Columns come from @Column fields on the
 * class and its direct superclass, and a subclass field wins when both use the same column name.
 * setContentValues and getContentValues turn an object's non-null columns into ContentValues, with
 * Date stored as epoch milliseconds and everything else as text. getListFromCursor does the
 * reverse, creating one instance per cursor row. getTableName supplies the name from @Table.
 */
package com.soldedor.sql.annotation;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TableClassHelper<T> {

    /**
     * Values for the type argument of setContentValues: 0 selects the insert-form SQL text, and
     * any other value selects the update form.
     */
    public static final int TYPE_NOT_INCREMENT = 0, TYPE_INCREMENT = 1;

    public static final int METHOD_INSERT = 0, METHOD_UPDATE = 1;

    private Class<T> clazz;

    public TableClassHelper(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 获取表名
     */
    public String getTableName() {
        // The result is an empty string when the class has no @Table.
        String tableName = "";
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = clazz.getAnnotation(Table.class);
            if (table != null) {
                tableName = table.name();
            }
        }
        return tableName;
    }

    /**
     * 获取全部字段名
     */
    public String[] getFieldNames() {
        // Only the class and its immediate superclass are scanned, so columns declared on deeper
        // ancestors are not returned.
        Field[] fields = clazz.getDeclaredFields();
        Field[] fields_ = clazz.getSuperclass().getDeclaredFields();

        // The set merges a column name declared in both classes into one entry, and the HashSet
        // iteration order, not declaration order, decides the array order.
        Set<String> allFieldSet = new HashSet<String>();
        for (Field field : fields) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            allFieldSet.add(column.name());
        }
        for (Field field : fields_) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            allFieldSet.add(column.name());
        }

        int i = 0;
        Iterator<String> iter = allFieldSet.iterator();
        String[] ret = new String[allFieldSet.size()];
        while (iter.hasNext()) {
            ret[i] = iter.next();
            i++;
        }
        return ret;
    }

    /**
     * Returns one Field per column name, with subclass fields first in getDeclaredFields order,
     * followed by columns found only on the superclass.
     */
    private List<Field> getAllFields() {
        Field[] fields = clazz.getDeclaredFields();
        Field[] fields_ = clazz.getSuperclass().getDeclaredFields();

        Map<String, Field> map = new LinkedHashMap<String, Field>();
        for (Field field : fields) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            map.put(column.name(), field);
        }
        for (Field field : fields_) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);

            // If both classes map to the same column, for example "id", the subclass field stays
            // and the superclass field is ignored.
            if (!map.containsKey(column.name())) {
                map.put(column.name(), field);
            }
        }

        List<Field> list = new ArrayList<Field>();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            list.add(map.get(key));
        }
        return list;
    }

    /**
     * 生成插入或更新的sql语句
     */
    public String setContentValues(T obj, ContentValues values, int method, int type)
            throws IllegalAccessException {
        // Fills values with every non-null column and, alongside, builds either "(a,b)
        // values('1','x')" for an insert or " a='1',b='x' " for an update.
        StringBuilder fieldSbInsert = new StringBuilder("(");
        StringBuilder valuesSbInsert = new StringBuilder(" values(");

        StringBuilder fieldSbUpdate = new StringBuilder(" ");


        List<Field> list = getAllFields();
        for (Field field : list) {
            if (!field.isAnnotationPresent(Column.class))
                continue;
            Column column = field.getAnnotation(Column.class);
            field.setAccessible(true);
            Object fieldObj = field.get(obj);
            // Null fields are left out of both outputs, so a column is written only when the
            // object holds a value for it.
            if (fieldObj == null) {
                continue;
            }

            if (method == METHOD_UPDATE) {
                if (field.isAnnotationPresent(Id.class)) {
                    continue;
                }
            }

            Class<?> fieldType = field.getType();
            // A Date goes into values as epoch milliseconds and is not added to the SQL text.
            if (Date.class == fieldType) {
                Date dateV = (Date) fieldObj;
                values.put(column.name(), dateV.getTime());
                continue;
            }
            // Every other type is stored as its String.valueOf text; for example, Integer 5
            // becomes "5".
            String fieldValue = String.valueOf(fieldObj);
            values.put(column.name(), fieldValue);
            // 转义单引号, 用于sql字符串
            String sqlValue = fieldValue.replace("'", "''");
            // The type argument, not method, chooses the SQL shape; 0 builds the insert column
            // list and value list.
            if (type == 0) {
                fieldSbInsert.append(column.name());
                fieldSbInsert.append(",");
                valuesSbInsert.append("'");
                valuesSbInsert.append(sqlValue);
                valuesSbInsert.append("',");
            } else {
                fieldSbUpdate.append(column.name());
                fieldSbUpdate.append("='");
                fieldSbUpdate.append(sqlValue);
                fieldSbUpdate.append("',");
            }
        }
        // Trailing commas are removed before the lists are closed; for one column x with value
        // "1", "(x," and " values('1'," become "(x) values('1')".
        if (type == 0) {
            fieldSbInsert.deleteCharAt(fieldSbInsert.length() - 1).append(")");
            valuesSbInsert.deleteCharAt(valuesSbInsert.length() - 1).append(")");
            return fieldSbInsert.toString() + valuesSbInsert.toString();
        } else {
            // For columns x and y, " x='1',y='2'," loses its final comma and gains a trailing
            // space, giving " x='1',y='2' ".
            return fieldSbUpdate.deleteCharAt(fieldSbUpdate.length() - 1).append(" ").toString();
        }
    }

    /**
     * 值
     */
    public ContentValues getContentValues(T obj) throws IllegalAccessException {
        // Walks the same columns as setContentValues but builds no SQL text and does not filter
        // @Id, so a non-null id is included.
        ContentValues values = new ContentValues();
        List<Field> list = getAllFields();
        for (Field field : list) {
            if (!field.isAnnotationPresent(Column.class))
                continue;
            Column column = field.getAnnotation(Column.class);
            field.setAccessible(true);
            Object fieldObj = field.get(obj);
            if (fieldObj == null) {
                continue;
            }
            if (fieldObj instanceof Date) {
                Date dateV = (Date) fieldObj;
                values.put(column.name(), dateV.getTime());
            } else {
                // Concatenating with "" stores the value's string form, so numbers are written as
                // text.
                values.put(column.name(), fieldObj + "");
            }
        }
        return values;
    }

    /**
     * 通过游标获得对象
     */
    public void getListFromCursor(List<T> list, Cursor cursor) throws IllegalAccessException, InstantiationException {
        // Reads the cursor from its current position to the end and appends to the caller's list;
        // the cursor is not closed here.
        while (cursor.moveToNext()) {
            // The class needs an accessible no-argument constructor, otherwise newInstance throws.
            T obj = clazz.newInstance();
            List<Field> fields = getAllFields();
            for (Field field : fields) {
                if (!field.isAnnotationPresent(Column.class)) {
                    continue;
                }

                Column column = field.getAnnotation(Column.class);
                field.setAccessible(true);
                Class<?> fieldType = field.getType();

                // Columns missing from the result set are skipped, so the field keeps the value
                // set by the constructor.
                int columnIndex = cursor.getColumnIndex(column.name());
                if (columnIndex < 0) {
                    continue;
                }

                // Field types not listed in this chain, such as boolean, are left unset.
                if (int.class == fieldType || Integer.class == fieldType) {
                    field.set(obj, cursor.getInt(columnIndex));
                } else if (String.class == fieldType) {
                    field.set(obj, cursor.getString(columnIndex));
                } else if (long.class == fieldType || Long.class == fieldType) {
                    field.set(obj, cursor.getLong(columnIndex));
                } else if (float.class == fieldType || Float.class == fieldType) {
                    field.set(obj, cursor.getFloat(columnIndex));
                } else if (short.class == fieldType || Short.class == fieldType) {
                    field.set(obj, cursor.getShort(columnIndex));
                } else if (double.class == fieldType || Double.class == fieldType) {
                    field.set(obj, cursor.getDouble(columnIndex));
                } else if (Date.class == fieldType) {
                    Date d = new Date();
                    d.setTime(cursor.getLong(columnIndex));
                    field.set(obj, d);
                } else if (byte[].class == fieldType) {
                    field.set(obj, cursor.getBlob(columnIndex));
                } else if (char.class == fieldType) {
                    String str = cursor.getString(columnIndex);
                    if (str != null && str.length() > 0) {
                        field.set(obj, str.charAt(0));
                    }
                }
            }
            list.add(obj);
        }
    }
}
