/*
 * Sends the entered recharge limit to the server off the main thread and updates the owning
 * RechargeLimitView with the reply. onPreExecute stores a progress dialog on that view.
 * doInBackground parses the value from RechargeLimitView.access$200 and calls
 * ServerApi.fetchChargeLimit. onPostExecute clears isPosting, dismisses the progress dialog and
 * branches on the reply's code field. On success it writes the limit into the session and user
 * info, and rewrites the first entry of the list from access$100, before showing the success view.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SetRechargeLimit extends AsyncTask<Void, Void, String> {

	final RechargeLimitView rechargeLimitView;

	SetRechargeLimit(RechargeLimitView rechargeLimitView) {
		this.rechargeLimitView = rechargeLimitView;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		rechargeLimitView.loadDialog = DialogHelper.showProgress(rechargeLimitView.getContext(), "", false);
		rechargeLimitView.loadDialog.show();
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			Logger.d("额度："+RechargeLimitView.access$200(rechargeLimitView));
			ServerApi serverApi = ServerApi.getInstance(rechargeLimitView.getContext());
			// The value must parse as an int. Empty or non-numeric text throws
			// NumberFormatException, which ends here with null, and onPostExecute reports that as
			// an error.
			return serverApi.fetchChargeLimit(Integer.parseInt(RechargeLimitView.access$200(rechargeLimitView)));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String jsonString) {
		rechargeLimitView.isPosting = false;
		if (rechargeLimitView.loadDialog != null) {
			rechargeLimitView.loadDialog.dismiss();
		}
		if (jsonString == null) {
			rechargeLimitView.showRechargeLimitErr();
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			int result = jsonObject.getInt("code");
			// Any nonzero code counts as a rejection and shows the error view.
			if (result != 0) {
				rechargeLimitView.showRechargeLimitErr();
			} else {
				if (KkkService.session != null) {
					// Only runs when a session exists, but the success view is shown either way.
					// The new limit is kept in realNameState and copied into userInfo.
					KkkService.session.realNameState= Integer.parseInt(RechargeLimitView.access$200(rechargeLimitView));
					rechargeLimitView.accountActivity.userInfo.setLimit(KkkService.session.realNameState);
					int s=RechargeLimitView.access$100(rechargeLimitView).size();
					if (s>0) {
						String first=RechargeLimitView.access$100(rechargeLimitView).get(0);
						// 刷新列表首项显示的当前额度
						if (first.contains("当前额度")) {
							String replace = RechargeLimitView.access$100(rechargeLimitView).get(0);
							int credit = rechargeLimitView.accountActivity.userInfo.getLimit();
							String moneyInfo="当前额度："+credit;
							RechargeLimitView.access$100(rechargeLimitView).remove(0);
							RechargeLimitView.access$100(rechargeLimitView).add(0, moneyInfo);
						}
					}
				}
				rechargeLimitView
						.showRechargeLimitOk(new RechargeLimitViewSetRechargeLimitClosure(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
