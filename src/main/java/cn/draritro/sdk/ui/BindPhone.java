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

class BindPhone extends AsyncTask<Integer, Void, String> {

	final BindPhoneView view;

	BindPhone(BindPhoneView bindphoneview) {
		this.view = bindphoneview;
	}

	protected String doInBackground(Integer[] as) {
		String result = null;
		//绑定手机
		if(as[0] == 1) {
			result = ServerApi.getInstance(view.getContext()).bindPhone(view.phoneNumber, view.code, BindPhoneView.access$500(view), BindPhoneView.access$600(view));
		}
		//解绑手机
		else if(as[0] == 2) {
			result = ServerApi.getInstance(view.getContext()).unbindPhone(view.phoneNumber, view.code, BindPhoneView.access$500(view), BindPhoneView.access$600(view));
		}
		return result;
	}

	protected void onPostExecute(String result) {
		if(view.loadDialog != null) {
			view.loadDialog.dismiss();
		}
		try {
			((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					view.getWindowToken(), 0);
		} catch(Exception exception) {
			exception.printStackTrace();
		}

		if(result == null) {
			//请求服务器失败
			if(BindPhoneView.access$900(view)) {
				view.showBindPhoneErr();
			} else {
				view.showUnBindPhoneErr();
			}
		} else {
			try {
				JSONObject jsonobject = new JSONObject(result);
				if(jsonobject.getInt("code") != 0) {
					ToastUitl.ToastMessage(view.getContext(), jsonobject.getString("msg"));
				} else {
					//绑定手机
					if(BindPhoneView.access$900(view)) {
						if(KkkService.session != null) {
							KkkService.session.mobile = view.phoneNumber;
						}
						BindPhoneView.access$300(view);
						//修改userInfo
						AccountActivity.userInfo.setMobile(view.phoneNumber);
						view.showBindPhoneOk(new BindPhoneViewBindPhoneClosure(this));
					} else {
						//解绑手机
						KkkService.session.mobile = "";
						BindPhoneView.access$300(view);
						//修改userInfo
						AccountActivity.userInfo.setMobile("");
						view.showUnBindPhoneOk(new BindPhoneViewBindPhoneClosure2(this));
					}
					view.isRefreshBindView = true;
					view.refreshBindView(!BindPhoneView.access$900(view));
				}
			} catch(JSONException exception1) {
				exception1.printStackTrace();
			}
			view.isSendBindPhoneing = false;
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		view.loadDialog = DialogHelper.showProgress(view.getContext(), "", false);
		view.loadDialog.show();
	}
}
