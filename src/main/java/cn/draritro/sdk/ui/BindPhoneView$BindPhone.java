package cn.draritro.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

class BindPhoneView$BindPhone extends AsyncTask<Integer, Void, String> {

	final BindPhoneView this$0;

	BindPhoneView$BindPhone(BindPhoneView bindphoneview) {
		this.this$0 = bindphoneview;
	}

	protected String doInBackground(Integer[] as) {
		String result = null;
		//绑定手机
		if(as[0] == 1) {
			result = ServerApi.createHttpClient(this$0.getContext()).bindPhone(this$0.phoneNumber, this$0.code, BindPhoneView.access$500(this$0), BindPhoneView.access$600(this$0));
		}
		//解绑手机
		else if(as[0] == 2) {
			result = ServerApi.createHttpClient(this$0.getContext()).unbindPhone(this$0.phoneNumber, this$0.code, BindPhoneView.access$500(this$0), BindPhoneView.access$600(this$0));
		}
		return result;
	}

	protected void onPostExecute(String result) {
		if(this$0.loadDialog != null) {
			this$0.loadDialog.dismiss();
		}
		try {
			((InputMethodManager)this$0.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					this$0.getWindowToken(), 0);
		} catch(Exception exception) {
			exception.printStackTrace();
		}

		if(result == null) {
			//请求服务器失败
			if(BindPhoneView.access$900(this$0)) {
				this$0.showBindPhoneErr();
			} else {
				this$0.showUnBindPhoneErr();
			}
		} else {
			try {
				JSONObject jsonobject = new JSONObject(result);
				if(jsonobject.getInt("code") != 0) {
					ToastUitl.ToastMessage(this$0.getContext(), jsonobject.getString("msg"));
				} else {
					//绑定手机
					if(BindPhoneView.access$900(this$0)) {
						if(KkkService.session != null) {
							KkkService.session.mobile = this$0.phoneNumber;
						}
						BindPhoneView.access$300(this$0);
						//修改userInfo
						AccountActivity.userInfo.setMobile(this$0.phoneNumber);
						this$0.showBindPhoneOk(new BindPhoneViewBindPhoneClosure(this));
					} else {
						//解绑手机
						KkkService.session.mobile = "";
						BindPhoneView.access$300(this$0);
						//修改userInfo
						AccountActivity.userInfo.setMobile("");
						this$0.showUnBindPhoneOk(new BindPhoneViewBindPhoneClosure2(this));
					}
					this$0.isRefreshBindView = true;
					this$0.refreshBindView(!BindPhoneView.access$900(this$0));
				}
			} catch(JSONException exception1) {
				exception1.printStackTrace();
			}
			this$0.isSendBindPhoneing = false;
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this$0.loadDialog = DialogHelper.showProgress(this$0.getContext(), "", false);
		this$0.loadDialog.show();
	}
}
