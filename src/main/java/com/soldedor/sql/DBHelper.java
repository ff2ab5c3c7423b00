/*
 * Sets up the SQLite helper for the database "SAC" at schema version 3, passing the entity classes
 * from Constants. On upgrade it runs the base upgrade, calls the table-dropping helper with that
 * same class list, and then calls onCreate again to rebuild the schema.
 */
package com.soldedor.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.soldedor.sac.config.Constants;
import com.soldedor.sql.util.MyDBHelper;
import com.soldedor.sql.util.TableHelper;

 class DBHelper extends MyDBHelper {

    DBHelper(Context context) {
        super(context, "SAC", null,
                3, Constants.getDATABASE_TABLES());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // 删除其他的表
        TableHelper.dropTablesByClasses(db, Constants.getDATABASE_TABLES());
        // 重建表
        onCreate(db);
        // upgrade
        upgrade();
    }

    private void upgrade() {

    }
}
