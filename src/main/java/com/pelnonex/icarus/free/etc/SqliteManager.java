package com.pelnonex.icarus.free.etc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Wraps the AttendanceInfo table of the "Astrowings" database. open() must be called before any
 * query or update, because mDb stays null until then.
 */
public class SqliteManager {
	private static final String CLASS_NAME = "SqlManager.class";
	/** The Constant KEY_ROWID. */
	public static final String KEY_ROWID = "_id";
	
	private static final String Key_Date = "Date";
	
	
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	public static final String DATABASE_TABLE = "AttendanceInfo";
	/**
	 * Holds only the most recent cursor from a fetch method. close() closes that one; earlier
	 * cursors must be closed by the caller.
	 */
	private Cursor mCursor;
	private final Context mCtx;
	public static final String DATABASE_NAME = "Astrowings";
	private static final String DATABASE_CREATE = "CREATE TABLE AttendanceInfo (_id integer primary key autoincrement not null, Date text);";	
	/**
	 * Raising this number makes onUpgrade drop and recreate the table, erasing all stored dates.
	 */
	private static final int DATABASE_VERSION = 7;
	
	
	/**
	 * Instantiates a new SqliteManager.
	 * @param ctx the ctx
	 */
	public SqliteManager(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * Close.
	 */
	public void close() {
		if(mDbHelper!=null)
			mDbHelper.close();
		if(mDb!=null)
			mDb.close();
		if(mCursor!=null)
			mCursor.close();
	};

	/**
	 * Delete row.
	 *
	 * @param rowId the row id
	 * @return true, if successful
	 */
	public boolean deleteRow(long rowId) {
		// Returns false when no row has that id.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	};

	
	/**
	 * Removes every row but keeps the table. Any SQL error is ignored.
	 */
	public void deleteTable() {
		try{
		mDb.execSQL("DELETE FROM " + DATABASE_TABLE);
		}catch(Exception e){
			
		}
	};
	/**
	 * Fetch all row.
	 *
	 * @return the cursor
	 */
	public Cursor fetchAllRow() {
		// Newest rows first, by descending _id.
		mCursor = mDb.query(DATABASE_TABLE, new String[] {
				KEY_ROWID, Key_Date},
				null, null, null, null, KEY_ROWID+" DESC");
	
		return mCursor;
	};

	/**
	 * Fetch row.
	 *
	 * @param rowId the row id
	 * @return the cursor
	 * @throws SQLException the sQL exception
	 */
	public Cursor fetchRow(long rowId) throws SQLException {
		mCursor =
			mDb.query(true, DATABASE_TABLE, new String[] {
					KEY_ROWID,  Key_Date}, KEY_ROWID + "=" + rowId,
					null, null, null, null, null);
		
		if (mCursor != null) {
			// Positioned on the first row. With no match the cursor is empty and getCount() is 0.
			mCursor.moveToFirst();
		}
		return mCursor;
	};
	
	public Cursor fetchRow(){
		mCursor =
			mDb.rawQuery("Select * from " + DATABASE_TABLE , null );
		return mCursor;
	};

	/**
	 * Insert row.
	 *
	 * @return the long
	 */
	public long insertRow(String Date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(Key_Date, Date);
		
		
		
		// Returns the new row id, or -1 when the insert fails.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	};

	/**
	 * Open.
	 *
	 * @return this SqliteManager
	 * @throws SQLException the sQL exception
	 */
	public SqliteManager open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// Creates the database, or upgrades it, on the first call.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	};

	/**
	 * Update row.
	 *
	 * @param rowId the row id
	 * @return true, if successful
	 */
	public boolean updateRow(long rowId,  String Date) {
		ContentValues args = new ContentValues();
		args.put(Key_Date, Date);
		
		
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "="
				+ rowId, null) > 0;
	};
	private static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Instantiates a new database helper.
		 *
		 * @param context the context
		 */
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/* (non-Javadoc)
		 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		/* (non-Javadoc)
		 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			Log.w(CLASS_NAME, "Upgrading database from version " + oldVersion
					+ " to " + newVersion + ", which will destroy all old data");
			// Existing rows are not migrated; the table is recreated empty.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	};
}
