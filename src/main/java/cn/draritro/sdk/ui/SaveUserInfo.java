/*
 * Sends the view's province, city, birthday, gender and job to the server in the background, with
 * a progress dialog shown from onPreExecute until the result arrives. The reply's code field
 * decides whether the view shows its success or its error state.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

//SaveUserInfo 任务 实现执行线程
class SaveUserInfo extends AsyncTask<Void, Void, String> {
    SaveUserInfo(UserInfoUpdateView userInfoView) {
        this.userInfoView = userInfoView;
    }

    final UserInfoUpdateView userInfoView;

    protected String doInBackground(Void[] params) {
        return ServerApi.getInstance(userInfoView.getContext()).updateInfo(
                userInfoView.province, userInfoView.city,
                userInfoView.birthday, userInfoView.gender, userInfoView.job
        );
    }

    protected void onPostExecute(String result) {
        // The dialog is dismissed and isSending cleared before any parsing, so both happen even
        // when the reply is not valid JSON.
        if (userInfoView.loadDialog != null) {
            userInfoView.loadDialog.dismiss();
        }
        userInfoView.isSending = false;
        if (result == null) {
            userInfoView.showSaveUserinfoErr();
        } else {
            try {
                JSONObject json = new JSONObject(result);
                int retCode = json.getInt("code");
                // A nonzero code toasts the server's msg and then shows the error state; zero
                // passes a closure over this task to the success handler.
                if (retCode != 0) {
                    ToastUitl.ToastMessage(userInfoView.getContext(), json.getString("msg"));
                    userInfoView.showSaveUserinfoErr();
                } else {
                    userInfoView.showSaveUserinfoOk(new SaveUserInfoClosure(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
        userInfoView.loadDialog = DialogHelper.showProgress(userInfoView.getContext(), "", false);
        userInfoView.loadDialog.show();
    }
}
