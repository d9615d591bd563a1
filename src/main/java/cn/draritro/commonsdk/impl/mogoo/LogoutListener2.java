/*
 * Reports the channel logout result to the callback held by MogooSdkImpl. Only onComplete reports
 * success (0); cancel and both error kinds report failure (-1). Each event is logged under tag
 * "123".
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;
import android.util.Log;

import com.mogoo.error.MogooError;
import com.mogoo.listener.ServiceListener;

class LogoutListener2 implements ServiceListener {
    final MogooSdkImpl outer;

    LogoutListener2(MogooSdkImpl mogooSdkImpl) {
        outer = mogooSdkImpl;
    }

    public void onCannel() {
        Log.i("123", "MgLogout.onCannel");
        outer.callBack.logoutOnFinish("注销失败", -1);
    }

    /**
     * The Bundle passed on completion is not read.
     */
    public void onComplete(Bundle onLogout) {
        Log.i("123", "MgLogout.onComplete");
        outer.callBack.logoutOnFinish("注销成功", 0);
    }

    public void onError(Error error) {
        Log.i("123", "MgLogout.onError");
        outer.callBack.logoutOnFinish("注销失败", -1);
    }

    public void onMogooError(MogooError error) {
        Log.i("123", "MgLogout.onMogooError");
        outer.callBack.logoutOnFinish("注销失败", -1);
    }

}
