/*
 * Serialises an AccountList to JSON, encrypts it with CipherUtil and overwrites USER.DAT under
 * Android/data/3kwan on external storage. It creates the directory and file first if needed, and
 * errors inside the try are printed and dropped.
 */
package cn.draritro.sdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

import cn.draritro.sdk.entry.AccountList;

/**
 * 用于将用户数据保存到userFile文件中的
 * 
 */
class UserDataSaver implements Runnable{
	
	private final UserDataStore manager;
	private final AccountList accounts;

	UserDataSaver(UserDataStore manager, AccountList accounts) {
		this.manager = manager;
		this.accounts = accounts;
	}

	@Override
	public void run() {
		// toJson runs outside the try, so a null accounts or a failing serialisation escapes run
		// as an exception.
		String json = accounts.toJson();
		try {
			File userFile = new File(Environment.getExternalStorageDirectory()
					+ "/Android/data/3kwan/" + "USER.DAT");
			
			File f1 = userFile.getParentFile();
			String pa = f1.getAbsolutePath();

			File file = new File(pa);
			// Creates the parent directory tree when it is missing; if mkdirs fails, the error
			// surfaces later as an exception caught below.
			if (!file.exists() || !file.isDirectory()) {
				file.mkdirs();
			}
			
			if (!userFile.exists() || !userFile.isFile()) {

				userFile.createNewFile();
			
			}

			// false means truncate, so each run replaces the whole file.
			FileWriter fw = new FileWriter(userFile, false);

				String coded = CipherUtil.encrypt(json, "REPLACE_WITH_KEY");
				fw.write(coded);


			fw.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
