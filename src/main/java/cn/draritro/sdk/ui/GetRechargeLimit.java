/*
 * Fetches the allowed recharge limits off the UI thread and hands them to a RechargeLimitView as
 * display strings. doInBackground requests the data and unwraps it through ServerApi.
 * onPostExecute runs on the UI thread and fills view.limitList, shows the current limit and builds
 * the picker, or shows a toast when the result is null.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.ToastUitl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 获取充值限额
 */
class GetRechargeLimit extends AsyncTask<Integer, Integer, String> {

	final RechargeLimitView view;

	GetRechargeLimit(RechargeLimitView view) {
		this.view = view;
	}

	@Override
	protected String doInBackground(Integer... params) {
		String result = ServerApi.getInstance(view.getContext())
				.getChargeLimit();

		result = ServerApi.getInstance(view.getContext())
				.parseJsonData(result);
		return result;

	}

	@Override
	protected void onPostExecute(String result) {
		if ( result != null) {
			try {

				JSONArray arry = new JSONArray(result);
				view.limitList = new ArrayList<String>();
				for(int i = 0; i < arry.length(); i ++){
					String limit = arry.getString(i);
					// A server value of "-1" becomes the no-limit label, and the view's click
					// handler maps that label back to "-1".
					if(limit.equals("-1")){
						view.limitList.add("不限额");
					}else{
						view.limitList.add(limit);
					}
				}
				// A user limit of 0 adds no header row, otherwise the current limit goes in at
				// index 0, e.g. 500 gives "当前额度：500".
				if(view.accountActivity.userInfo.getLimit()!= 0){
					if(view.accountActivity.userInfo.getLimit() == -1)			// 当前不限额
						view.limitList.add(0, "当前额度：不限额");
					else
						view.limitList.add(0, "当前额度：" + view.accountActivity.userInfo.getLimit());
				}
				view.limitList.add("自定义");

				view.setCurrentLimit(view.accountActivity.userInfo.getLimit() + "");
				view.initRechargeLimitData2();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {

			ToastUitl.ToastMessage(view.getContext(), "获取限额出错");
		}
	}

}
