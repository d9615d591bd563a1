/*
 * Creates the SQLite database behind the download table, and on a version upgrade drops that table
 * and builds it again, so every stored row is lost.
 */
package cn.draritro.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private final static String DATABASE_NAME = "dounload_db";
	private final static int DATABSE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABSE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column types are passed to SQLite as written and mapped through its type-affinity
		// rules. The _id column is the autoincrement row key, while id is a plain column with no
		// constraint.
		String sql = "create table if not exists download ( _id integer primary key autoincrement , id integer, name String, url String , file String , totalsize long , downloadedsize long , state integer , mode integer, eTag String,image blob,type int, attach1 String, attach2 String, attach3 String );";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("android__log", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		// The drop must come before onCreate, because the "if not exists" in onCreate would
		// otherwise keep the old table and its schema.
		db.execSQL("DROP TABLE IF EXISTS download");
		onCreate(db);
	}
}
