/*
 * Sends the real-name form of a RealNameView on a background thread and applies the server reply
 * on the UI thread. onPreExecute shows a progress dialog kept in the view. doInBackground submits
 * name, card and position. onPostExecute closes the dialog and clears the view's sending flag. On
 * code 0 it marks the user verified, updates the session and callback, and switches the view to
 * its success screen.
 */
package cn.draritro.sdk.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

class RealNameTask extends AsyncTask<Integer, Void, String> {

    private final RealNameView realNameView;

    /**
     * Instantiates a new Real name task.
     *
     * @param realNameView the real name view
     */
    RealNameTask(RealNameView realNameView) {
        this.realNameView = realNameView;
    }


    @Override
    protected String doInBackground(Integer... params) {

        // Position defaults to 0 when strPos is null, empty or not an integer; for example "2"
        // gives 2, while "abc" stays 0.
        int pos = 0;
        if (realNameView.strPos != null && !TextUtils.isEmpty(realNameView.strPos)) {
            try {
                pos = Integer.parseInt(realNameView.strPos);
            } catch (Exception ignored) {

            }
        }

        // A null return from the submit call is shown as an error in onPostExecute.
        ServerApi api = ServerApi.getInstance((realNameView.getContext()));
        String str = api.submitRealName(realNameView.realName,
                realNameView.card, pos);
        return str;
    }

    @Override
    protected void onPostExecute(String result) {
        if (realNameView.loadDialog != null) {
            realNameView.loadDialog.dismiss();
        }
        // Cleared before the reply is parsed, so the user can submit again after any outcome,
        // including a reply that is not valid JSON.
        realNameView.isSending = false;
        if (result == null) {
            realNameView.showRealNameErr();
        } else {
            try {
                JSONObject js = new JSONObject(result);
                int code = js.getInt("code");
                if (code == 0) {
                    // Marks the cached user as verified, so a RealNameView built later opens
                    // straight on its success screen.
                    AccountActivity.userInfo.setRealNameStatus(1);

                    if (KkkService.session != null) {
                        KkkService.session.regType = 1;
                        ServerApi api = ServerApi.getInstance(realNameView.getContext());
                        String s = api.parseJsonData(result);
                        //补充返回的年龄
                        JSONObject jsonObject = new JSONObject(s);
                        // The data returned by parseJsonData is parsed again. When it holds age,
                        // that age is stored in the session's channelId. The callback receives
                        // channelId whether or not it was just updated.
                        boolean hasAge = jsonObject.has("age");
                        if (hasAge) {
                            int age = jsonObject.getInt("age");
                            KkkService.session.channelId = age;
                        }

                        if (KkkService.common3KCallBack != null) {
                            KkkService.common3KCallBack.realNameOnFinish(KkkService.session.channelId);
                        }
                    }
                    realNameView.initSuccessView();
                } else {
                    // Any nonzero code shows the server's msg as a toast and leaves the edit form
                    // in place for another try.
                    String errMsg = js.getString("msg");
                    ToastUitl.ToastMessage(realNameView.getContext(), errMsg);
                }
            } catch (JSONException e) {
                // A malformed reply is only logged. The dialog is already gone and sending is
                // reset, so the user sees no message.
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is stored on the view so that onPostExecute can dismiss it.
        realNameView.loadDialog = DialogHelper.showProgress(realNameView.getContext(),
                "", false);
        realNameView.loadDialog.show();
    }
}
