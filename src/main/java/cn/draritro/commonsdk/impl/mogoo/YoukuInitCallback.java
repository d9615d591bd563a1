/*
 * Forwards the Youku SDK's init result to the common callback: failure gives code -1 with the SDK
 * message appended, success gives 0 and ignores the Bean.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuInitCallback implements YKCallBack {
    final YoukuSdk owner;
    final CommonSdkCallBack callBack;

    YoukuInitCallback(YoukuSdk youkuSdk, CommonSdkCallBack callback) {
        owner = youkuSdk;
        callBack = callback;
    }

    public void onFailed(String msg) {
        callBack.initOnFinish("初始化失败" + msg, -1);
    }

    public void onSuccess(Bean bean) {
        callBack.initOnFinish("初始化成功", 0);
    }
}
