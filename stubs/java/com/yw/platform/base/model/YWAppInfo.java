/* Stand-in for the Yaowan platform SDK's app settings (outside code that can't be had here). */
package com.yw.platform.base.model;

import android.content.Context;

public class YWAppInfo {
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey) {
    }

    public void setCtx(Context context) {
    }
}
