/*
 * Handles the real-name submission result. The owning view decrypts the response, which is then
 * parsed as JSON. A real_name_status of "1" sets the session's regType to 1 and copies an optional
 * age field into session.channelId. It then shows a success toast and continues through
 * onLoginSuccess. Any other status, or a JSONException, falls through to a toast built from the
 * response's msg field.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

class RealNameAddCallback implements ApiCallback2 {
    final RealNameAddView owner;
    final Dialog progressDialog;
    final Activity activity;

    RealNameAddCallback(RealNameAddView owner, Dialog progressDialog, Activity activity) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        // If a JSONException is thrown before the decrypted text is assigned, the fallback below
        // parses the raw response instead.
        String encryptResponse = response;
        try {
            progressDialog.dismiss();
            encryptResponse = owner.decryptResponse(response);
            JSONObject jsonObject = new JSONObject(encryptResponse);
            String real_name_status = jsonObject.getString("real_name_status");
            Logger.d("real name status: " + real_name_status);
            boolean isSuccess = "1".equals(real_name_status);
            if (isSuccess) {
                KkkService.session.regType = 1;
                if (jsonObject.has("age")) {
                    // JSONObject.getInt also accepts a numeric string, so "18" and 18 both store
                    // 18.
                    KkkService.session.channelId = jsonObject.getInt("age");
                }
                ToastUitl.ToastMessage(activity, "实名验证成功");
                owner.onLoginSuccess(activity, owner.commitListener);
                return;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        // Example: a msg of "x" toasts ", x"; a missing msg or unparsable text leaves tmsg
        // unchanged, so the toast shows no text.
        String tmsg = "";
        try {
            JSONObject result = new JSONObject(encryptResponse);
            String msg = result.getString("msg");
            tmsg = ", " + msg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUitl.ToastMessage(activity, "" + tmsg);
    }
}
