/*
 * Keeps an in-memory list of download jobs in step with the "download" SQLite table. The
 * constructor opens a writable database and turns each stored row into a DownloadJob.
 * queueDownload saves a job's record before adding it to the list, trying an update keyed by url
 * and file and inserting only when no row matched. updateDownloadInfo rewrites only an existing
 * row.
 */
package cn.draritro.sdk.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.draritro.sdk.db.DatabaseHelper;
import cn.draritro.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理类：管理缓存、磁盘中的下载
 */
public class DownloadStore {
	private List tasks;
	private SQLiteDatabase db;
	private DownloadManager user;

	public DownloadStore(Context context, DownloadManager user) {
		this.tasks = new ArrayList();
		this.user = user;

		DatabaseHelper helper = new DatabaseHelper(context);
		this.db = helper.getWritableDatabase();
		// db must be assigned before this call, because loading reads through it.
		this.loadDownloads(context);
	}

	private void loadDownloads(Context context) {
		if (db != null) {
			int state;
			Cursor cursor = db.query("download", null, null, null, null, null, null);
			if (cursor.moveToFirst()) {
				while (cursor.isAfterLast() == false) {
					DownloadInfoMapper mapper = new DownloadInfoMapper();
					DownloadRecord r = mapper.mapCursor(cursor);
					DownloadJob job = new DownloadJob(context, this.user, r);
					state = job.getState();
					switch (state) {
					case DownloadJob.STATE_PREPARE_DOWNLOAD:
					case DownloadJob.STATE_WAIT_DOWNLOAD:
					case DownloadJob.STATE_NO_NETWORK:
						// Jobs left preparing, waiting or without network are restored as ready;
						// every other state is kept as stored.
						job.state = DownloadJob.STATE_READY_DOWNLOAD;
						break;
					}
					this.tasks.add(job);
					cursor.moveToNext();
				}
			}
			// Make sure to close the cursor
			cursor.close();
		}
	}
	
	private boolean saveDownloadInfo(DownloadRecord info) {
		Logger.d("add to library -> " + info);
		boolean isok = false;
		if(db != null) {
	        DownloadInfoMapper mapper = new DownloadInfoMapper();
	        ContentValues values = mapper.toValues(info);
	        // update returns the number of affected rows, so 0 means no record yet has this url
	        // and file pair.
	        long row_count = db.update("download", values, "url=? and file=? ", new String[] { info.url, info.file });
	        Logger.d("update row_count -> " + row_count);
	        if (row_count == 0L) {
	        	row_count = db.insert("download", null, values);
	        	Logger.d("insert return row_id -> " + row_count);
	        	// insert returns -1 on failure, otherwise the new row id.
	        	isok = (row_count != -1);
	        } else {
	        	isok = true;
	        }
		}
		return isok;
	}
	
	public List getTasks() {
		// Hands out the live list, so caller changes alter the store's tasks.
		return tasks;
	}
	
	public boolean queueDownload(DownloadJob job) {
		Logger.d("queueDownload-------------");
		boolean isok = false;
		int policy = job.getPolicy();
		// Wait-for-wifi jobs are kept only in memory, so loadDownloads cannot restore them after a
		// restart.
		if (policy == DownloadJob.POLICY_WAIT_WIFI) {
			this.tasks.add(job);
			isok = true;
		} else {
			DownloadRecord info = job.toRecord();
			isok = this.saveDownloadInfo(info);
			if (isok) {
				this.tasks.add(job);
			}
		}
		return isok;
	}
	
	protected boolean updateDownloadInfo(DownloadRecord info) {
		boolean isok = false;
		if (db != null) {
			DownloadInfoMapper mapper = new DownloadInfoMapper();
			ContentValues values = mapper.toValues(info);
			long row_count = db.update("download", values, "url=? and file=? ", new String[] { info.url, info.file });
			// Never inserts; with no matching row the result is false.
			if (row_count >=  1L) {
				isok = true;
			}
		}
		return isok;
	}
}
