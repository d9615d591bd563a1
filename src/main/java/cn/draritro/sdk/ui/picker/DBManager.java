/*
 * Copies a bundled raw resource named "regions" into the app's data directory as regions.db and
 * opens the copy as a SQLite database held in a field. The public openDatabase builds the path,
 * and the private overload replaces any existing file, streams the resource across and opens it.
 * closeDatabase releases that handle, so it belongs after openDatabase.
 */
package cn.draritro.sdk.ui.picker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.draritro.sdk.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
	public static final String PACKAGE_NAME = "com.kkk.sdk";
	public static final String DB_NAME = "regions.db";
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;

	private final int BUFFER_SIZE = 400000;
	private Context context;
	private SQLiteDatabase database;

	public DBManager(Context context) {
		this.context = context;
	}

	private SQLiteDatabase openDatabase(String dbfile) {
		String outPath = dbfile;
		try {
			Logger.d("dbfile:" + dbfile);
			File file = new File(outPath);
			// When deletion succeeds, the check below is true, so each open starts from a fresh
			// copy of the resource.
			if (file.exists()) {
				Logger.d("db文件存在,删除");
				file.delete();
			}
			if (!file.exists()) {
				Logger.d("文件不存在");
				InputStream is = this.context.getResources().openRawResource(
						context.getResources().getIdentifier("regions", "raw",
								context.getPackageName())); // 欲导入的数据库
				FileOutputStream fos = new FileOutputStream(outPath);
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// read returns -1 at end of stream, which ends the loop; each pass moves up to
				// 400000 bytes.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				Logger.d("db文件读入成功");
			} else {
				Logger.d("文件存在");
			}

			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(outPath,
					null);
			return db;
		} catch (FileNotFoundException e) {
			Logger.d("File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Logger.d("IO exception");
			e.printStackTrace();
		}
		// Any I/O failure leaves the caller's database field null.
		return null;
	}

	public void closeDatabase() {
		// The field is null if openDatabase was never called or failed.
		if (this.database != null) {
			this.database.close();
		}
	}

	public void openDatabase() {
		String dbfile = context.getApplicationInfo().dataDir + "/" + DB_NAME;
		this.database = this.openDatabase(dbfile);
	}
}
