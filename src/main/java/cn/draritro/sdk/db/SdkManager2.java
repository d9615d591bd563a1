/*
 * Keeps login sessions in a SQLite table named session, reached through one shared instance that
 * holds a writable database for its whole life. saveSession turns a Session into column values
 * with userToValues, which encodes the user name and password through Utils and stamps the current
 * time. It then tries an update filtered on the user_name column and inserts when no row changed.
 * getAllSessions reads every row back through cursorToUser, newest login first, decoding the same
 * two fields.
 */
package cn.draritro.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.draritro.sdk.entry.Session;
import cn.draritro.sdk.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SdkManager2 {
	private static SdkManager2 instance;
	private SQLiteDatabase db;

	/**
	 * Lazy singleton: only the first caller's context builds the helper, and later contexts are
	 * ignored.
	 */
	public static SdkManager2 getInstance(Context context) {
		if (SdkManager2.instance == null) {
			SdkManager2.instance = new SdkManager2(context);
		}
		return SdkManager2.instance;
	}

	private SdkManager2(Context context) {
		// The database is opened once here, and every later query and write goes through this
		// handle.
		SessionDatabaseHelper helper = new SessionDatabaseHelper(this, context);
		this.db = helper.getWritableDatabase();
	}

	/**
	 * Reads the cursor's current row. Note the mapping: user_id fills sessionId and old_id fills
	 * userId, the reverse of what userToValues writes for those same fields.
	 */
	private Session cursorToUser(Cursor cursor) {
		final Session session = new Session();
		int columnIndex = cursor.getColumnIndex("user_id");
		session.sessionId = cursor.getInt(columnIndex);

		columnIndex = cursor.getColumnIndex("user_name");
		session.userName = cursor.getString(columnIndex);
		session.userName = Utils.decode(session.userName);
		columnIndex = cursor.getColumnIndex("password");
		session.password = cursor.getString(columnIndex);
		session.password = Utils.decode(session.password);
		columnIndex = cursor.getColumnIndex("old_id");
		session.userId = cursor.getString(columnIndex);
		columnIndex = cursor.getColumnIndex("mobile");
		session.mobile  = cursor.getString(columnIndex);
		columnIndex = cursor.getColumnIndex("money");
		session.money  = cursor.getInt(columnIndex);
		columnIndex = cursor.getColumnIndex("email");
		session.email  = cursor.getString(columnIndex);
		columnIndex = cursor.getColumnIndex("auto_login");
		session.autoLogin = cursor.getInt(columnIndex);
		columnIndex = cursor.getColumnIndex("last_login_time");
		session.lastLoginTime  = cursor.getLong(columnIndex);
		return session;
	}

	/**
	 * Returns null for a null session. The login time is always the current clock, not a value
	 * from the session, so each save moves that session to the front of getAllSessions.
	 */
	private ContentValues userToValues(Session session) {
		if (session == null) {
			return null;
		}
		ContentValues values = new ContentValues();
		values.put("user_id", session.sessionId);
		values.put("user_name", Utils.encode(session.userName));
		values.put("password", Utils.encode(session.password));
		values.put("mobile", session.mobile);
		values.put("money", session.money);
		values.put("old_id", session.userId);
		values.put("email", session.email);
		values.put("auto_login", session.autoLogin);
		values.put("last_login_time", System.currentTimeMillis());
		return values;
	}

	/**
	 * A pending newPassword overwrites password on the caller's object before encoding, so it
	 * becomes the stored password. update returns the count of changed rows, and 0 falls through
	 * to insert, which returns the new row id or -1. Returns false for a null session or database.
	 */
	public boolean saveSession(Session session) {
		if (session != null && db != null) {
			if (session.newPassword != null) {
				session.password = session.newPassword;
			}
			ContentValues values = this.userToValues(session);
			long row_id = db.update("session", values, "user_name=?", new String[] { session.userName });
			if (row_id <= 0L) {
				row_id = db.insert("session", null, values);
			}
			return row_id > 0;
		}
		return false;
	}

	/**
	 * Rows come back sorted by last_login_time, largest first. An empty table gives null rather
	 * than an empty array, so callers must check for null.
	 */
	public Session[] getAllSessions() {
		Session[] sessions = null;
		Cursor cursor = db.query("session", null, null, null, null, null, "last_login_time desc ");
		List<Session> s = new ArrayList<Session>();
		if (cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				Session session = cursorToUser(cursor);
				s.add(session);
				cursor.moveToNext();
			}
		}
		// Make sure to close the cursor
		cursor.close();
		if (s.size() > 0) {
			sessions = new Session[s.size()];
			sessions = s.toArray(sessions);
		}
		return sessions;
	}
}
