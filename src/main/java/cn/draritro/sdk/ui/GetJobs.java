/*
 * Fetches the occupation list on a background thread and, on the main thread, stores it in the
 * view's jobItems and hands it to initJobData. Without a current job a placeholder is put first;
 * with one, that job is moved to the front.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONArray;
import org.json.JSONException;

class GetJobs extends AsyncTask<Void, Void, String> {
	GetJobs(UserInfoUpdateView userInfoview) {
		this.userInfoView = userInfoview;
	}

	final UserInfoUpdateView userInfoView;

	protected String doInBackground(Void[] params){
			String response =
					ServerApi.getInstance(userInfoView.getContext()).getOccupations();
		return ServerApi.getInstance(userInfoView.getContext()).parseJsonData(response);
	}

	protected  void onPostExecute(String result) {
		if (result == null) {
			ToastUitl.ToastMessage(userInfoView.getContext(), "获取职业列表出错");
		} else {
			try {
				JSONArray jArry = new JSONArray(result);
				// With no current job the array is one longer so index 0 can hold the placeholder,
				// e.g. a server list [A,B] becomes [请选择,A,B].
				if (TextUtils.isEmpty(userInfoView.job)) {
					userInfoView.jobItems = new String[1 + jArry.length()];
					userInfoView.jobItems[0] = "请选择";
					for (int i = 0; i < jArry.length(); i++) {
						userInfoView.jobItems[(i + 1)] = jArry.getString(i);
					}
				} else {
					userInfoView.jobItems = new String[jArry.length()];
					for (int i = 0; i < jArry.length(); i++) {
						userInfoView.jobItems[i] = jArry.getString(i);
					}
					// swap the user's current job to the first position
					String firstJob = userInfoView.jobItems.length > 0 ? userInfoView.jobItems[0] : null;
					int j = 0;
					// If several entries match, the last one wins; if none matches, j stays 0 and
					// index 0 gets its old value back, so the list is unchanged. Example: [A,B,C]
					// with job C becomes [C,B,A].
					for (int i = 0; i < userInfoView.jobItems.length; i++) {
						if (userInfoView.jobItems[i].equals(userInfoView.job)) {
							firstJob = userInfoView.jobItems[0];
							j = i;
						}
					}
					userInfoView.jobItems[0] = userInfoView.job;
					userInfoView.jobItems[j] = firstJob;
				}

				if (userInfoView.jobItems != null && userInfoView.jobItems.length > 0) {
					userInfoView.initJobData(userInfoView.jobItems);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
