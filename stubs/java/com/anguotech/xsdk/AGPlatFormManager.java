/* Stand-in for the AnGuo (KuaiYong) channel SDK's platform manager, which can't be had here. Only the calls
   AnGuoPlatform makes: the lifecycle and role calls are accepted; exit reports done. */
package com.anguotech.xsdk;

import android.app.Activity;
import android.content.Intent;

import com.anguotech.xsdk.bean.AGRolerInfo;
import com.anguotech.xsdk.listener.AGExitListener;

public class AGPlatFormManager {

    private static final AGPlatFormManager INSTANCE = new AGPlatFormManager();

    public static AGPlatFormManager getInstance() {
        return INSTANCE;
    }

    public void SetRoleData(Activity activity, int type, AGRolerInfo info) {
    }

    public void Exit(Activity activity, AGExitListener listener) {
        listener.onExit();
    }

    public void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void OnNewIntent(Intent intent) {
    }

    public void OnResume(Activity activity) {
    }

    public void OnPause(Activity activity) {
    }

    public void OnStop(Activity activity) {
    }

    public void OnReStart(Activity activity) {
    }

    public void OnDestory(Activity activity) {
    }
}
