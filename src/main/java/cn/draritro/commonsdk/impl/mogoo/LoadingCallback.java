/*
 * Reports initialization success with code 0 once the jdsdk finishes loading the game that
 * JdSdkPlatform.init started.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.asyx.jdsdk.LoadingListener;

class LoadingCallback implements LoadingListener {
    final JdSdkPlatform platform;

    LoadingCallback(JdSdkPlatform platform) {
        this.platform = platform;
    }

    public void loadingFinsh() {
        this.platform.callBack.initOnFinish("初始化成功", 0);
    }
}
