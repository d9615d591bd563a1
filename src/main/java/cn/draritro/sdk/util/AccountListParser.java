/*
 * Turns a JSON string whose "list" array holds userName/userPassword objects, each with an
 * optional "times", into an AccountList of Account2 entries. Parse errors are printed and
 * swallowed, so callers get null, or an AccountList whose accounts were never set, rather than an
 * exception.
 */
package cn.draritro.sdk.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.draritro.sdk.entry.Account2;
import cn.draritro.sdk.entry.AccountList;

/**
 * 根据 list字段解析成对象
 */

public class AccountListParser {
	/**
	 * Json字符串数据到对象
	 * 
	 * @param input
	 *            Json字符串
	 */
	public static AccountList parseAccounts(String input) {
		AccountList accountList = null;
		try {
			// Empty input returns null before any parsing; null input throws inside the try and
			// also ends with null.
			if (input.length() <= 0) {
				return null;
			}
			JSONObject jObj = new JSONObject(input);
			JSONArray jarr = jObj.getJSONArray("list");
			accountList = new AccountList();

			ArrayList<Account2> tmpList = new ArrayList<Account2>();
			for (int i = 0; i < jarr.length(); i++) {
				JSONObject jObjList = jarr.getJSONObject(i);
				String username = jObjList.getString("userName");
				String password = jObjList.getString("userPassword");
				Account2 account = new Account2(username, password);

				// "times" is optional; when it is absent, setCount is simply not called.
				if (jObjList.has("times")) {
					long times = jObjList.getLong("times");
					account.setCount(times);
				}

				tmpList.add(account);
			}
			// Accounts are attached only after every entry parses; one malformed entry leaves the
			// returned list without them.
			accountList.setAccounts(tmpList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accountList;
	}

}
