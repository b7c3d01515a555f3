/*
 * Stores each saved text as one SQLite row and finds it again by the row's id. SQLiteOpenHelper
 * opens the file on first use and runs onCreate once to build the table. After that, each method
 * takes a writable or readable handle for a single insert, query, update or delete. Insert hands
 * out the id that the screens pass along. Update and UpdateColor write through set, GetUpdatedData
 * and GetUpdatedColor read through get, and remove deletes, all matching "id = ?".
 */
package com.torvivan.textscannerhindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved texts: one row each, with the image's URI and the color as hex without "#".
 */
public class Database extends SQLiteOpenHelper {

    private static final String TABLE = "texts";

    public Database(Context context) {
        super(context, "textscanner.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // GetAllData reads columns by index in this order: 0 id, 1 text, 2 imgUri, 3 color.
        // AUTOINCREMENT keeps the ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, imgUri TEXT, color TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a row and returns its id.
     */
    public int Insert(String text, String imgUri, String color) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("imgUri", imgUri);
        values.put("color", color);
        // insert gives the new rowid as a long, or -1 if the insert fails; the cast keeps that -1.
        return (int) getWritableDatabase().insert(TABLE, null, values);
    }

    public ArrayList<ListRowModel> GetAllData() {
        ArrayList<ListRowModel> rows = new ArrayList<>();
        // Null columns select all of them in table order, and ordering by id lists rows oldest
        // first.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            rows.add(new ListRowModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return rows;
    }

    public void Update(int id, String text) {
        set(id, "text", text);
    }

    public void UpdateColor(int id, String color) {
        set(id, "color", color);
    }

    public ArrayList<String> GetUpdatedData(int id) {
        return get(id, "text");
    }

    public ArrayList<String> GetUpdatedColor(int id) {
        return get(id, "color");
    }

    public void remove(int id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private void set(int id, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * The column's value for that row; empty where there is no such row.
     */
    private ArrayList<String> get(int id, String column) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{column}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
