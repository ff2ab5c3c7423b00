package com.soldedor.sql.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper that creates the tables of the given @Table classes when the database is created.
 */
public class MyDBHelper extends SQLiteOpenHelper {

    private final Class<?>[] mTables;

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                      int version, Class<?>[] tables) {
        super(context, name, factory, version);
        mTables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableHelper.createTablesByClasses(db, mTables);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
