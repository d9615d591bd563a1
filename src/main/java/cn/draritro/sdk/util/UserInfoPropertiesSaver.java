/*
 * Turns an account list into JSON, encrypts it with CipherUtil and overwrites a file in the app's
 * files directory; run as a Runnable, it reports any failure only by printing the stack trace.
 */
package cn.draritro.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;

import cn.draritro.sdk.entry.AccountList;

class UserInfoPropertiesSaver implements Runnable {

	private final UserDataStore manager;
	private final AccountList accounts;
	private final Context context;

	UserInfoPropertiesSaver(UserDataStore manager, AccountList accounts,
			Context context) {
		this.manager = manager;
		this.accounts = accounts;
		this.context = context;
	}

	@Override
	public void run() {
		String json = accounts.toJson();
		try {

			File userFile = new File(context.getFilesDir(), "kkk_user_info.properties");

			// If the path exists but is not a regular file, createNewFile returns false and
			// opening the writer then throws into the catch.
			if (!userFile.exists() || !userFile.isFile()) {

				userFile.createNewFile();

			}

			// Append is false, so each run replaces the previous contents.
			FileWriter fw = new FileWriter(userFile, false);

			String coded = CipherUtil.encrypt(json, "REPLACE_WITH_KEY");
			fw.write(coded);

			fw.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
