package cn.draritro.sdk.entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 本地保存的账号列表, 以 {"list":[{"userName","userPassword","times"}]} 保存
 */
public class AccountList {
    private ArrayList<Account2> accounts = new ArrayList<Account2>();

    public ArrayList<Account2> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<Account2> accounts) {
        this.accounts = accounts;
    }

    public String toJson() {
        JSONArray list = new JSONArray();
        try {
            for (Account2 account : accounts) {
                JSONObject item = new JSONObject();
                item.put("userName", account.getUserName());
                item.put("userPassword", account.getPassword());
                item.put("times", account.getCount());
                list.put(item);
            }
            return new JSONObject().put("list", list).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
