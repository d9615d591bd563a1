/*
 * Validates input on the password screen, then starts a change request or a verification-code
 * request. All state is shared through the PasswordAmendView it holds. Each change button sets
 * view.mode (0 uses the old password, 1 uses a code, 2 skips input checks) and fills the view's
 * password and code fields, which UpdatePassword then reads. The view's isUpdatePwdSending and
 * isSendCode flags block repeat requests while one is pending.
 */
package cn.draritro.sdk.ui;

import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ToastUitl;

class PasswordUpdateClick implements View.OnClickListener {

	final PasswordAmendView view;

	PasswordUpdateClick(PasswordAmendView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Checks run in this order: old password empty, a space in either password, new password
		// empty, new password equal to the session password, new password shorter than 6
		// characters. The first failure shows its message and stops.
		if (v == view.btnUesrUpdate) {
			view.mode = 0;
			view.new_password = view.et_newPassword.getText().toString();
			view.old_password = view.et_oldPassword.getText().toString();
			boolean isNullPwd = TextUtils.isEmpty(view.old_password);
			if (isNullPwd) {
				ToastUitl.ToastMessage(view.getContext(), "旧密码不能为空");
			} else if (!view.old_password.contains(" ")
					&& !view.new_password.contains(" ")) {
				isNullPwd = TextUtils.isEmpty(view.new_password);
				if (isNullPwd) {
					ToastUitl.ToastMessage(view.getContext(), "新密码不能为空");
					return;
				}
				// Compares with the password stored in the session, not with the typed old
				// password.
				if (view.new_password.equals(KkkService.session.password)) {
					// 新密码和旧密码相同
					ToastUitl.ToastMessage(view.getContext(), "新密码与旧密码不能一致");
					return;
				}
				int len = view.new_password.length();
				if (len < 6) {
					view.showPasswordLengthShort();
					return;
				}
				// UpdatePassword.onPostExecute clears this flag, so taps are ignored while a
				// request is running.
				if (!view.isUpdatePwdSending) {
					view.isUpdatePwdSending = true;
					new UpdatePassword(view).execute();
				}
			} else {
				ToastUitl.ToastMessage(view.getContext(), "密码不能有空格");
				return;
			}
		}  else if (v == view.btnPhoneUpdatePwd) {
			view.mode = 1;
			view.code = view.et_code.getText().toString();
			boolean isNullPwd = TextUtils.isEmpty(view.code);
			if (isNullPwd) {
				ToastUitl.ToastMessage(view.getContext(), "验证码不能为空");
			} else {
				view.new_password = view.et_code_newpwd.getText().toString();
				int len = view.new_password.length();
				if (len < 6) {
					view.showPasswordLengthShort();
				} else {
					
					// code_sign and code_timeout are sent to the server along with the code, so
					// both must be present before sending.
					if (TextUtils.isEmpty(view.code_sign) || TextUtils.isEmpty(view.code_timeout)) {
						ToastUitl.ToastMessage(view.getContext(), "请获取验证码");
						return;
					}
					
					if (view.new_password.equals(KkkService.session.password)) {
						// 新密码和旧密码相同
						ToastUitl.ToastMessage(view.getContext(), "新密码与旧密码不能一致");
						return;
					}
					if (!view.isUpdatePwdSending) {
						view.isUpdatePwdSending = true;
						new UpdatePassword(view).execute();
					}
				}
			}
		} else if (v == view.btnEmailUpdate) {
			// Mode 2 sends without validating any field.
			if (!view.isUpdatePwdSending) {
				view.isUpdatePwdSending = true;
				view.mode = 2;
				new UpdatePassword(view).execute();
			}
		} else if (v == view.btnGetCode) {
			if (!view.isSendCode) {
				view.isSendCode = true;
				view.loadDialog = DialogHelper.showProgress(view.getContext(), "", false);
				view.loadDialog.show();
				new Thread(new Runnable() {
					@Override
					public void run() {
						ServerApi server = ServerApi.getInstance(view.getContext());
						// The result of sendCode is ignored and message 0 is posted in every case.
						// isSendCode stays set until a password update succeeds.
						server.sendCode(AccountActivity.userInfo.getMobile(), 5);
						view.handler.sendEmptyMessage(0);
					}
				}).start();
			}
		}
	}
}
