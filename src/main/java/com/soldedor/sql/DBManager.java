/*
 * Lazily builds one shared DBManager and its DBHelper on the application context, using
 * double-checked locking on the volatile instance. openDB and closeDB are meant to be called in
 * pairs: a counter of current users makes the first open fetch a writable database and the last
 * close close it.
 */
package com.soldedor.sql;

import android.database.sqlite.SQLiteDatabase;

import com.soldedor.sac.SacApplication;

import java.util.concurrent.atomic.AtomicInteger;

public class DBManager {

    private static DBHelper dbHelper;

    private SQLiteDatabase db;

    private AtomicInteger operationCounter = new AtomicInteger();

    private DBManager() {
    }

    private static volatile DBManager instance = null;

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    dbHelper = new DBHelper(SacApplication.app);
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDB() {
        if (operationCounter.incrementAndGet() == 1 || db == null) {
            db = dbHelper.getWritableDatabase();
        }
        return db;
    }

    public synchronized void closeDB() {
        // Closing only when the count drops back to zero keeps the handle open while another
        // caller that opened it still holds it.
        if (operationCounter.decrementAndGet() == 0 && db != null) {
            db.close();
        }
    }


}
