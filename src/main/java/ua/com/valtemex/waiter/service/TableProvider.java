/*
 * Serves one SQLite table, kept in a database file of its own, through the ContentProvider calls.
 * A subclass supplies the table name and column list, and the table gets an _id key put in front
 * of them. Query, update and delete all pass the caller's selection through where and args, which
 * add an _id match when the URI carries a row segment.
 */
package ua.com.valtemex.waiter.service;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A ContentProvider over one SQLite table of its own database. Callers pass their selections
 * as they are; "CONTENT_URI/<id>" narrows them to the row with that _id.
 */
abstract class TableProvider extends ContentProvider {
    private final String table;
    private final String columns;
    /**
     * Set in onCreate, which the platform runs before any other provider call, so the other
     * methods rely on it being there.
     */
    private SQLiteOpenHelper helper;

    TableProvider(String table, String columns) {
        this.table = table;
        this.columns = columns;
    }

    @Override
    public boolean onCreate() {
        // The file is named after the table, e.g. zakaz.db, and its version stays 1, so the
        // helper's onCreate runs only when the file does not yet exist.
        helper = new SQLiteOpenHelper(getContext(), table + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + table
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return helper.getReadableDatabase().query(table, projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table, null, values);
        // SQLiteDatabase.insert returns -1 when the row is refused; otherwise the new id is
        // appended, e.g. .../zakaz with id 5 gives .../zakaz/5.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table, values, where(uri, selection),
                args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table, where(uri, selection),
                args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return (isRow(uri) ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/") + table;
    }

    private static boolean isRow(Uri uri) {
        // CONTENT_URI has one path segment (zakaz); an appended id makes two.
        return uri.getPathSegments().size() > 1;
    }

    private static String where(Uri uri, String selection) {
        if (!isRow(uri)) return selection;
        // The parentheses keep an OR in the caller's selection from escaping the _id match.
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) return selectionArgs;
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        // The id fills the first placeholder: on .../zakaz/5 with selection cod = ? and args
        // {1001} this gives _id = ? AND (cod = ?) with {5, 1001}.
        all[0] = uri.getLastPathSegment();
        if (n > 0) System.arraycopy(selectionArgs, 0, all, 1, n);
        return all;
    }
}
