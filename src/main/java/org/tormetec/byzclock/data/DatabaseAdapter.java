/*
 * Wraps a one-table SQLite database of coordinates: onCreate builds the location table,
 * insertLocation appends a row and selectCurrentLocation reads the latest one back.
 */
package org.tormetec.byzclock.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAdapter extends SQLiteOpenHelper {

	private DatabaseAdapter(Context context) {
		super(context, "byzclock.db", null, 1);
	}

	/**
	 * Each call makes a new helper, and the callers shown close their instance after one use.
	 */
	public static DatabaseAdapter getInstance(Context context) {
		return new DatabaseAdapter(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE location (latitude REAL, longitude REAL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void openRead() {
		this.getReadableDatabase();
	}

	public Location selectCurrentLocation() {
		// The newest row by rowid comes first, so the last inserted location wins; an empty table
		// gives null, and the cursor closes either way.
		try(Cursor cursor = this.getReadableDatabase().rawQuery("SELECT * FROM location ORDER BY rowid DESC", null)) {
			return cursor.moveToFirst() ? new Location(cursor.getDouble(0), cursor.getDouble(1)) : null;
		}
	}

	public void insertLocation(Location location) {
		this.getWritableDatabase().execSQL("INSERT INTO location VALUES (?, ?)", new Object[] { location.latitude, location.longitude });
	}
}
