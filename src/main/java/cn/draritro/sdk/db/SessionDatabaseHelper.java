package cn.draritro.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 保存登录会话的数据库
 */
class SessionDatabaseHelper extends SQLiteOpenHelper {
	private final static String DATABASE_NAME = "kkk_session_db";
	private final static int DATABSE_VERSION = 1;

	final SdkManager2 manager;

	SessionDatabaseHelper(SdkManager2 manager, Context context) {
		super(context, DATABASE_NAME, null, DATABSE_VERSION);
		this.manager = manager;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists session ( _id integer primary key autoincrement , user_id integer, user_name String, password String, old_id String, mobile String, money double, email String, auto_login integer, last_login_time long );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS session");
		onCreate(db);
	}
}
