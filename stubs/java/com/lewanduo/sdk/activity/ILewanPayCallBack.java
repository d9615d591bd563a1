/* Stand-in for the Lewan SDK's ILewanPayCallBack (com.lewanduo.sdk.activity). */
package com.lewanduo.sdk.activity;

import java.util.TreeMap;

public interface ILewanPayCallBack {
    void onPaySuccess(TreeMap<String, String> response);

    void onPayFail(TreeMap<String, String> response);

    void onSubmint(TreeMap<String, String> response);

    void onCancel();
}
