/*
 * Stores game results in one SQLite table through SQLiteOpenHelper. InsertResult adds one row with
 * a name, a result value and a type, and GetResults reads every row back ordered by _id. The
 * helper opens the database lazily on each call, and OnDestroy closes it.
 */
package com.lanbevio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The results table behind Graphics.InsertResult and GetDabaBaseResult: one row per result, with
 * a name, the result value and its type.
 */
public class DataBaseDao extends SQLiteOpenHelper
{
	static final String DB_NAME = "imdevil.db";
	static final int DB_VERSION = 1;
	static final String TABLE_RESULT = "result";

	public DataBaseDao(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Runs only when the database file is first created. Because _id autoincrements, ordering
		// by it gives insertion order.
		db.execSQL("CREATE TABLE " + TABLE_RESULT
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, result INTEGER, type INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public void InsertResult(String name, int result, int type)
	{
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("result", result);
		values.put("type", type);
		// Each call asks the helper for the writable database, which it opens on first use and
		// reuses after that.
		getWritableDatabase().insert(TABLE_RESULT, null, values);
	}

	/** Every row in insertion order: _id, name, result, type */
	public Cursor GetResults()
	{
		// The caller owns the returned Cursor and has to close it.
		return getReadableDatabase().query(TABLE_RESULT, null, null, null, null, null, "_id");
	}

	public void OnDestroy()
	{
		// Closes any open database; a later insert or query makes the helper open it again.
		close();
	}
}
