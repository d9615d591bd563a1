/*
 * Receives the result of the adult-status query and forwards the raw response string to the owning
 * Sdk360Impl's callback with a result code. The JSON is parsed and logged, but the code passed on
 * depends only on whether the string is empty: non-empty gives 0 and empty gives -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.DebugLog;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdultCallback implements IDispatcherCallback {

    final Sdk360Impl owner;

    AdultCallback(Sdk360Impl owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished(String data) {
        DebugLog.logDebug("getAdult" + data);
        // Parse failures are printed and swallowed, so any non-empty string still reaches the
        // callback with code 0.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int errorCode = jsonObject.getInt("error_code");
                if (errorCode == 0) {
                    // 查询成功
                    JSONArray ret_array = jsonObject.getJSONObject("content")
                            .getJSONArray("ret");
                    jsonObject = ret_array.getJSONObject(0);
                    jsonObject.getInt("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Sdk360Impl.getCallBack(owner).getAdultOnFinish(data, 0);
        } else {
            Sdk360Impl.getCallBack(owner).getAdultOnFinish(data, -1);
        }
    }

}
