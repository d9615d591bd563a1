/*
 * Keeps a short list of login accounts in one encrypted file. The file's path sits in a static
 * field that every instance shares. Each public record method locks on that path, reads and
 * decrypts the whole file, and parses it into an AccountList. Changes are written back as
 * encrypted JSON that replaces the file. Saving keeps the most-used account first and caps the
 * list at five entries. Reading the first record may also queue a background copy of the list to
 * another store, gated by a "first" flag in default shared preferences.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.draritro.sdk.download.TaskExecutor;
import cn.draritro.sdk.entry.Account2;
import cn.draritro.sdk.entry.AccountList;
import cn.draritro.sdk.entry.UserInfo2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

public class UserDataStore {

	private static UserDataStore instance = null;

	/**
	 * Static, so each constructor call overwrites the one path used by every instance; the record
	 * methods also use it as their lock object.
	 */
	private static String filePath = "";

	private UserDataStore(String path) {
		this.filePath = path;
	}

	public static UserDataStore getInstance(String path) {

		try {
			// A fresh instance is built only when none exists or the current path does not end
			// with the requested one, so a call with the same path, or with a suffix of it,
			// returns the existing instance.
			if (instance == null || !instance.filePath.endsWith(path)) {
				synchronized (UserDataStore.class) {
					instance = new UserDataStore(path);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return instance;

	}

	/**
	 * 读取用户记录
	 */
	private String readFile() {
		String result = "";
		try {
			File f = new File(filePath);
			if (f.exists() && f.isFile()) {
				BufferedReader br = new BufferedReader(new FileReader(f));
				String tmp = null;
				while ((tmp = br.readLine()) != null) {
					// Lines are joined with no separator, and the whole text is decrypted at once
					// with a fixed key string; a missing path or a directory yields the empty
					// string.
					result += tmp;
				}
				br.close();
				result = CipherUtil.decrypt(result, "REPLACE_WITH_KEY");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 写文件
	 */
	private void writeFile(String conent) {
		try {

			File f = new File(filePath);

			// Takes everything up to and including the last "/" as the parent directory and
			// creates it before the file, so a first write works on a fresh install.
			File dir = new File(filePath.substring(0,
					filePath.lastIndexOf("/") + 1));
			if (!dir.exists() || !dir.isDirectory()) {
				dir.mkdirs();
			}

			if (!f.exists() || !f.isFile()) {
				f.createNewFile();
			}
			// Opened with append set to false, so each write replaces the whole file with the
			// newly encrypted JSON.
			FileWriter fw = new FileWriter(f, false);
			String enCon = CipherUtil.encrypt(conent, "REPLACE_WITH_KEY");
			fw.write(enCon);
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Account2 getFirstRecord(Context context) {
		Account2 result = null;
		try {
			synchronized (filePath) {
				// 读取文件
				String conent = readFile();
				// 解析内容
				AccountList accountList = AccountListParser
						.parseAccounts(conent);
				// 是否有记录
				if (accountList != null) {
					// Migration only queues a background task, so the first entry is returned at
					// once; an empty list makes get(0) throw, which the catch turns into a null
					// result.
					migrateUserData(accountList, context);
					result = accountList.getAccounts().get(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public ArrayList<Account2> getRecords() {
		ArrayList<Account2> result = null;
		try {
			synchronized (filePath) {
				// 读取文件
				String conent = readFile();
				// 解析内容
				AccountList accountList = AccountListParser
						.parseAccounts(conent);
				// 是否有记录
				if (accountList != null) {
					// Null when the file parses to nothing, otherwise the parsed list in stored
					// order.
					result = accountList.getAccounts();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 保存用户记录
	 * 
	 */
	public synchronized void saveRecord(Account2 account2, Context context) {

		if (account2 != null) {

			try {

				// 保存到数据库
				UserInfo2 userInfo2 = new UserInfo2();
				// The name and password reach UserInfoStore before the file is touched, so they
				// are stored even if the later file step fails.
				userInfo2.setUserName(account2.getUserName());
				userInfo2.setPassword(account2.getPassword());

				/**
				 * 保存用户数据到公共数据库
				 */
				UserInfoStore.saveUserInfo(context, userInfo2);

				synchronized (filePath) {

					// 读取
					String content = readFile();

					// 解析内容
					AccountList accountList = AccountListParser
							.parseAccounts(content);

					// 需要保存的
					ArrayList<Account2> accounts = new ArrayList<Account2>();

					// On the first save the list holds only this account, with its count set to 1.
					if (accountList == null || accountList.getAccounts().size() == 0) {
						// 第一次登录
						accountList = new AccountList();
						account2.setCount(1L);
						accounts.add(account2);
					} else {
						Account2 account3 = null;
						long count = accountList.getAccounts().get(0).getCount();
						account3 = accountList.getAccounts().get(0);
						// A strict greater-than keeps the earliest entry on ties, so with counts
						// [2, 5, 5] the second entry becomes account3.
						for (int i = 1; i < accountList.getAccounts().size(); i++) {
							if (accountList.getAccounts().get(i).getCount() > count) {
								count = accountList.getAccounts().get(i)
										.getCount();
								account3 = accountList.getAccounts().get(i);
							}
						}

						// When the highest count is 0, the incoming account takes the top slot
						// instead.
						if (count == 0) {
							// 认为是新添加帐号，直接更新到第一
							account3 = account2;
						}

						boolean mergeAccount = false;

						// Saving the account that is already on top just raises its count and
						// keeps it first.
						if (account3.getUserName().equals(account2.getUserName())) {
							mergeAccount = true;
							// 将最新的添加到最前面
							account3.setCount(account3.getCount() + 1);
						}

						boolean flag = mergeAccount;
						accounts.add(account3);

						if (!flag) {
							accounts.add(account2);
						}

						// 其他数据
						int deleteCount = flag ? 0 : 1;
						// Other entries are appended while deleteCount is at most 3, which caps
						// the list at five. For example, from [A(3), B(1)], saving C gives [A, C,
						// B], while saving B gives [A, B(2)].
						for (int i = 0; i < accountList.getAccounts().size(); i++) {
							if (deleteCount <= 3) {
								if (!account3.getUserName().equals(
										accountList.getAccounts().get(i)
												.getUserName())) {
									// An older entry with the incoming name is not copied; its
									// count plus one moves onto account2, which is already in the
									// new list.
									if (accountList.getAccounts()
											.get(i)
											.getUserName()
											.equals(account2.getUserName())) {
										// 找到
										account2.setCount(accountList
												.getAccounts().get(i)
												.getCount() + 1);
									} else {
										accounts.add(accountList.getAccounts()
												.get(i));
										deleteCount++;
									}
								}
							}
						}
					}

					accountList.setAccounts(accounts);

					String conent = accountList.toJson();

					// 加密保存
					writeFile(conent);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void migrateRecords(AccountList accountList, Context context) {

		// 迁移用户信息到独立系统
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isFirst = sharedPreferences.getBoolean("first", false);
		// Migration is skipped once "first" is true; this class only reads that flag and never
		// sets it.
		if (!isFirst) {
			Logger.d("用户迁移中到独立系统..");
			TaskExecutor.getInstance().execute(
					new UserInfoPropertiesSaver(this, accountList, context));
		}
	}

	private void migrateUserData(AccountList accountList, Context context) {

		// 迁移用户信息到公共数据库
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isFirst = sharedPreferences.getBoolean("first", false);
		if (!isFirst) {
			Logger.d("用户迁移中 公共数据库..");
			TaskExecutor.getInstance().execute(
					new UserDataSaver(this, accountList));
		}

	}

	/**
	 * 加载本地保存的第一个用户，用于迁移
	 */
	public Account2 loadFirstRecord(Context context) {
		Account2 result = null;
		try {
			synchronized (filePath) {
				// 读取文件
				String conent = readFile();
				// 解析内容
				AccountList accountList = AccountListParser
						.parseAccounts(conent);
				// 是否有记录
				if (accountList != null) {
					// Same as getFirstRecord, but it queues UserInfoPropertiesSaver instead of
					// UserDataSaver.
					migrateRecords(accountList, context);
					result = accountList.getAccounts().get(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public synchronized void deleteRecord(Account2 account2, Context context) {

		if (account2 != null) {
			try {
				synchronized (filePath) {
					// 读取
					String content = readFile();
					// 解析内容
					AccountList accountList = AccountListParser
							.parseAccounts(content);
					if (accountList != null
							&& accountList.getAccounts().size() != 0) {
						for (int i = 0; i < accountList.getAccounts().size(); i++) {
							// The file is rewritten right after each matching entry is removed,
							// not once at the end.
							if (account2.getUserName().equals(
									accountList.getAccounts().get(i)
											.getUserName())) {
								// 删除
								accountList.getAccounts().remove(i);
								content = accountList.toJson();
								// 写入文件
								writeFile(content);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
