/*
 * Loads the current user's profile in the background for AccountActivity. A progress dialog stored
 * on the activity is shown first, the ServerApi request runs off the main thread, and back on the
 * main thread the dialog is dismissed and the reply is parsed into the static
 * AccountActivity.userInfo. A visible profile edit view is refreshed, and applyOpenView is called
 * after any non-null reply, whether it succeeded or not.
 */
package cn.draritro.sdk;

import android.os.AsyncTask;

import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTask extends AsyncTask<Integer, Void, String> {

    final AccountActivity activity;

    UserInfoTask(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isCancelled()) {
            activity.dialog = DialogHelper.showProgress(activity, "", false);
            activity.dialog.show();
        }
    }

    @Override
    protected String doInBackground(Integer... params) {
        // The params are passed along but fetchUserInfo does not use them; the result is null when
        // the task was cancelled before the request.
        return fetchUserInfo(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleUserInfo(result);
    }

    /**
     * 获取用户信息
     */
    protected String fetchUserInfo(Integer... params) {
        String response = null;
        if (!isCancelled()) {
            response = ServerApi.getInstance(activity).getUserInfo();
        }
        return response;
    }

    /**
     * 处理用户信息
     */
    protected void handleUserInfo(String respone) {
        // Dismissed before the cancel check so the dialog is closed on every path, including a
        // cancelled task.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }

        if (!isCancelled()) {

            // A null reply means the request returned nothing; it only toasts and skips
            // applyOpenView.
            if (respone == null) {
                ToastUitl.ToastMessage(activity, "获取用户信息失败");
            } else {
                try {
                    JSONObject obj = new JSONObject(respone);
                    int code = obj.getInt("code");
                    // A nonzero code shows the server's msg text; applyOpenView still runs
                    // afterwards.
                    if (code != 0) {
                        ToastUitl.ToastMessage(activity, obj.getString("msg"));
                    } else {
                        // 成功获取
                        String data = ServerApi.getInstance(activity).parseJsonData(respone);
                        JSONObject json = new JSONObject(data);
                        // getString throws when a key is missing, so fields after it keep their
                        // old values and the view refresh is skipped, but applyOpenView still
                        // runs.
                        AccountActivity.userInfo.birthday = json.getString("birthday");
                        AccountActivity.userInfo.sex = json.getString("sex");
                        AccountActivity.userInfo.occupation = json.getString("occupation");
                        AccountActivity.userInfo.province = json.getString("province");
                        AccountActivity.userInfo.city = json.getString("city");
                        AccountActivity.userInfo.setEmail(json.getString("email"));

                        if (activity.accountPage != null && activity.accountPage.userInfoUpdateView != null) {
                            // Only a view currently shown is refreshed; a hidden edit view is left
                            // as it is.
                            if (activity.accountPage.userInfoUpdateView.isShown()) {
                                activity.accountPage.userInfoUpdateView.refreshView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.applyOpenView();
            }
        }

    }
}
