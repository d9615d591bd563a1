/*
 * Sends the password change on a background thread, using the fields that PasswordUpdateClick
 * stored on the shared view, and shows a progress dialog around the call. The result is parsed as
 * JSON with a code and a msg. A non-zero code shows an error. Code 0 resets isSendCode and posts
 * message 1 to the view's handler; for modes other than 2 it also saves the new password into the
 * session and uploads the session.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;
import android.os.Message;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePassword extends AsyncTask<Void, Void, String> {

	final PasswordAmendView view;

	UpdatePassword(PasswordAmendView view) {
		this.view = view;
	}

	@Override
	protected String doInBackground(Void... voids) {
		return ServerApi.getInstance(view.getContext()).updatePassword(
				view.mode, view.new_password, view.old_password, view.code, view.code_sign, view.code_timeout);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		view.loadDialog = DialogHelper.showProgress(view.getContext(), "", false);
		view.loadDialog.show();
	}

	@Override
	protected void onPostExecute(String result) {
		// Cleared before parsing so that another attempt is allowed whatever the outcome,
		// including a JSON error.
		view.isUpdatePwdSending = false;

		if (view.loadDialog != null) {
			view.loadDialog.dismiss();
		}
		if (result == null) {
			view.showUpdatePwdErr();
		} else {
			try {
				JSONObject obj = new JSONObject(result);
				int code = obj.getInt("code");
				if (code != 0) {
					// Code 1101 gets a fixed message; other failures show the server's msg.
					if (obj.getInt("code") == 1101) {
						view.showUpdatePwdErr("您当前填写的密码有误\n请确认后重新填写");
					} else {
						view.showUpdatePwdErr(obj.getString("msg"));
					}
				} else {
					
					view.isSendCode = false;
					Message msg = new Message();
					msg.what = 1;
					msg.obj = -1;
					view.handler.sendMessage(msg);
					
					if (view.mode != 2) { // 邮件找回不改变密码
						// Both session fields take the new password, so later equality checks in
						// PasswordUpdateClick compare against it.
						KkkService.session.password = view.new_password;
						KkkService.session.newPassword = view.new_password;
						SdkApi.getInstance(view.accountActivity).postUserInfo(KkkService.session);
					}
					
					String resultMessage = obj.getString("msg");
					// Only an empty msg clears the inputs and refills the old-password field from
					// the session. Otherwise the msg is toasted and the inputs keep their text.
					if (resultMessage.equals("")) {
						view.new_password = "";
						view.old_password = "";
						if(view.et_newPassword != null)
							view.et_newPassword.setText("");
						if(view.et_oldPassword != null)
							view.et_oldPassword.setText(KkkService.session.password);
						if(view.et_code != null)
							view.et_code.setText("");
						if(view.et_code_newpwd != null)
							view.et_code_newpwd.setText("");
					} else
						ToastUitl.ToastMessage(view.getContext(), obj.getString("msg"));
					if(view.mode == 2)
						view.showEmailDialogOk();
					else
						view.showUpdatePwdOk(new UpdatePwdOkCallback(this));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
