package cn.draritro.sdk.download;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 下载记录与数据库 download 表之间的转换
 */
class DownloadInfoMapper {

	DownloadRecord mapCursor(Cursor cursor) {
		DownloadRecord r = new DownloadRecord();
		r.recordId = cursor.getInt(cursor.getColumnIndex("id"));
		r.name = cursor.getString(cursor.getColumnIndex("name"));
		r.url = cursor.getString(cursor.getColumnIndex("url"));
		r.file = cursor.getString(cursor.getColumnIndex("file"));
		r.totalSize = cursor.getLong(cursor.getColumnIndex("totalsize"));
		r.downloadedSize = cursor.getLong(cursor.getColumnIndex("downloadedsize"));
		r.state = cursor.getInt(cursor.getColumnIndex("state"));
		r.mode = cursor.getInt(cursor.getColumnIndex("mode"));
		r.eTag = cursor.getString(cursor.getColumnIndex("eTag"));
		r.payload = cursor.getBlob(cursor.getColumnIndex("image"));
		r.policy = cursor.getInt(cursor.getColumnIndex("type"));
		r.extraOne = cursor.getString(cursor.getColumnIndex("attach1"));
		r.extraTwo = cursor.getString(cursor.getColumnIndex("attach2"));
		r.extraThree = cursor.getString(cursor.getColumnIndex("attach3"));
		return r;
	}

	ContentValues toValues(DownloadRecord r) {
		ContentValues values = new ContentValues();
		values.put("id", r.recordId);
		values.put("name", r.name);
		values.put("url", r.url);
		values.put("file", r.file);
		values.put("totalsize", r.totalSize);
		values.put("downloadedsize", r.downloadedSize);
		values.put("state", r.state);
		values.put("mode", r.mode);
		values.put("eTag", r.eTag);
		values.put("image", r.payload);
		values.put("type", r.policy);
		values.put("attach1", r.extraOne);
		values.put("attach2", r.extraTwo);
		values.put("attach3", r.extraThree);
		return values;
	}
}
