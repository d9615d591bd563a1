/*
 * Handles the login SDK's finish flag. On flag 1 it stores the user's id as the adapter's
 * channelId and hands the user data to a LoginSessionTask on the UI thread. Flag 2 reports login
 * result 2, and any other flag reports -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginManager;

import com.zhiyou.common.OmnLoginListener;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;
import com.zhiyou.proxy.SdkProxy;

class SdkLoginListener implements OmnLoginListener {
    final ZhiyouSdkAdapter adapter;
    final Activity activity;

    SdkLoginListener(ZhiyouSdkAdapter zhiyouSdkAdapter, Activity activity) {
        this.adapter = zhiyouSdkAdapter;
        this.activity = activity;
    }

    public void onFinished(int flag, String msg) {
        if (flag == 1) {
            SdkProxy sdk = SdkProxy.getInstance();
            UserData userData = sdk.getUserData();
            SdkData sdkData = sdk.getSdkData();
            userData.getPlatUid();
            this.adapter.channelId = userData.getId();
            userData.getTicket();
            sdkData.getChannel();
            // runOnUiThread runs the task at once if this is already the UI thread, and otherwise
            // queues it there.
            ZhiyouSdkAdapter.getActivity(this.adapter).runOnUiThread(new LoginSessionTask(this, userData));
        } else if (flag == 2) {
            LoginManager.notifyLoginResult(ZhiyouSdkAdapter.getActivity(this.adapter), ZhiyouSdkAdapter.getCallBack(this.adapter), 2);
        } else {
            LoginManager.notifyLoginResult(ZhiyouSdkAdapter.getActivity(this.adapter), ZhiyouSdkAdapter.getCallBack(this.adapter), -1);
        }
    }
}
