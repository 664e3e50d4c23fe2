/*
 * Wraps one SQLite database in a transaction that starts as soon as the object is built.
 * Statements and existence checks then run on that same connection. The transaction ends through
 * commit, rollback or close, and each of these also closes the database, so the object cannot be
 * reused afterwards. Debug logging follows the shared SqlDatabase flag.
 */
package com.dalbemex.common.data;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SqlTransaction {

    private SQLiteDatabase database;

    /**
     * The transaction is already open when the constructor returns, so the caller must later end
     * it with commit, rollback or close.
     */
    public SqlTransaction(SQLiteDatabase db) {
        this.database = db;
        beginTransaction();
    }

    private void beginTransaction() {
        if(isLogEnabled()) {
            Log.d("SqlTransaction", "beginTransaction");
        }
        database.beginTransaction();
    }

    public void commit() {
        // Marking success before endTransaction is what keeps the changes; without it
        // endTransaction rolls them back.
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();

        if(isLogEnabled()) {
            Log.d("SqlTransaction", "CommitTransaction()");
        }
    }

    public void execute(String sql, Object[] args) {
        if(isLogEnabled()) {
            Log.d("SqlTransaction", "execute(): " + SqlFormatter.describeSql(sql, args));
        }
        database.execSQL(sql, args);
    }

    public boolean queryExists(String sql, String[] args) {
        boolean has = false;
        try {
            has = SqlUtils.hasRows(database, sql, args);
            if(isLogEnabled()) {
                Log.d("SqlTransaction", "getExists()：" + SqlFormatter.describeSql(sql, args));
            }
            return has;
        } catch (Exception ex) {
            Log.e("SqlTransaction", ex.getMessage());
            throw ex;
        }
    }

    public void rollback() {
        database.endTransaction();
        database.close();
        if(isLogEnabled()) {
            Log.d("SqlTransaction", "RollbackTransaction(), db is open " + database.isOpen());
        }
    }

    /**
     * Ends and closes only while the database is still open, so calling close after commit or
     * rollback does not end the transaction a second time.
     */
    public void close() {
        if(database.isOpen()) {
            database.endTransaction();
            database.close();
        }
        if(isLogEnabled()) {
            Log.d("SqlTransaction", "close, db is open " + database.isOpen());
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    protected boolean isLogEnabled() {
        return SqlDatabase.debugLogging;
    }
}
