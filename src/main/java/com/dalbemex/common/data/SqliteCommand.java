/*
 * Runs single SQLite statements and queries on a database supplied by the subclass's openDatabase,
 * opening it for each call and closing it in a finally block afterwards. A query returns either
 * one column of the first row or a list of objects. Each object is built by a no-argument
 * constructor and filled from a shared cursor reader. Failures are reported to CrashHandler,
 * logged together with the SQL, and rethrown to the caller. Debug logging is on unless a subclass
 * overrides isLogEnabled.
 */
package com.dalbemex.common.data;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalbemex.tqapp.CrashHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class SqliteCommand {

    /**
     * Every method here passes what this returns to closeDatabase when it finishes, so each call
     * gets a connection it is allowed to close.
     */
    public abstract SQLiteDatabase openDatabase();

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    /**
     * Returns column index column of the first row as a string. It returns null when the query
     * yields no rows, and any further rows are ignored.
     */
    public String getScalar(String sql, String[] args, int column) {
        SQLiteDatabase db = getDatabase();
        String value = null;
        try {
            Cursor cursor = db.rawQuery(sql, args);
            try {
                if (cursor.moveToNext()) {
                    value = cursor.getString(column);
                }
            } finally {
                cursor.close();
            }

            if(isLogEnabled()) {
                Log.d("Sqlite.Command", "getScalar()：" + SqlFormatter.describeSql(sql, args));
            }
        } catch (Exception ex) {
            CrashHandler.reportError("Sqlite.Command.getScalar", ex);
            logError("getScalar", ex, sql, args);
            throw ex;
        } finally {
            closeDatabase(db);
        }

        return value;
    }

    @SuppressLint("DefaultLocale")
    public <T extends CursorParser> List<T> getList(Class<T> cls, String sql, String[] args) throws IllegalAccessException, InstantiationException {
        List<T> list = new ArrayList<T>();
        SQLiteDatabase db = getDatabase();
        try {

            if (isLogEnabled()) {
                Log.d("Sqlite.Command", "rawQuery：" + sql);
            }

            Cursor cursor = db.rawQuery(sql, args);
            try {
                CursorReader reader = new CursorReader(cursor);

                while (cursor.moveToNext()) {
                    T data = cls.newInstance();
                    data.parse(reader);
                    list.add(data);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ex) {
            CrashHandler.reportError("Sqlite.Command.getList", ex);
            logError("getList", ex, sql, args);
            throw ex;
        } finally {
            closeDatabase(db);
        }
        return list;
    }

    public void execute(String sql) {
        SQLiteDatabase db = openDatabase();
        try {
            db.execSQL(sql);
            if(isLogEnabled()) {
                Log.d("Sqlite.Command", "execute："+ SqlFormatter.nullToLiteral(sql));
            }
        } catch (SQLException ex) {
            CrashHandler.reportError("Sqlite.Command.execSQL", ex);
            logError("execute", ex, sql);
            throw ex;
        } finally {
            closeDatabase(db);
        }
    }

    protected void logError(String method, Exception ex, String sql) {
        logError(method, ex, sql, null);
    }

    /**
     * Builds one error line from the method name, the localized message, the SQL (with its
     * arguments when they are given) and the plain message. The three-argument overload passes
     * null arguments, so the SQL goes through nullToLiteral instead.
     */
    protected void logError(String method, Exception ex, String sql, Object[] args) {
        StringBuilder text = new StringBuilder();
        text.append(method + "(). ");
        text.append(ex.getLocalizedMessage()+ ". ");
        if (args != null) {
            text.append(SqlFormatter.describeSql(sql, args));
        } else {
            text.append(SqlFormatter.nullToLiteral(sql));
        }
        text.append(". "+ ex.getMessage());
        Log.e("Sqlite.Command", text.toString());
    }

    public void execute(String sql, Object[] args) {
        SQLiteDatabase db = openDatabase();
        try {
            db.execSQL(sql, args);
            if(isLogEnabled()) {
                Log.d("Sqlite.Command", "execute："+ SqlFormatter.describeSql(sql, args));
            }
        } catch (SQLException ex) {
            CrashHandler.reportError("Sqlite.Command.execSQL", ex);
            Log.e("Sqlite.Command", ex.getMessage());
            throw ex;
        } finally {
            closeDatabase(db);
        }
    }

    /**
     * Called in every finally block above; a subclass can override it to keep a shared connection
     * open.
     */
    protected void closeDatabase(SQLiteDatabase db) {
        db.close();
    }

    /**
     * Always true here, so every statement is logged at debug level unless a subclass overrides
     * this.
     */
    protected boolean isLogEnabled() {
        return true;
    }
}
