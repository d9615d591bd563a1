package cn.draritro.commonsdk.impl.mogoo;

import com.yw.platform.YWCallBackListener;

class YaowanInitCallback extends YWCallBackListener.OnInitCompleteListener {

    final YaowanSdk owner;

    YaowanInitCallback(YaowanSdk owner) {
        this.owner = owner;
    }

    public void onComplete(int code, String message) {
        switch (code) {
            case 0:
                this.owner.callBack.initOnFinish("初始化成功", 0);
                break;
            case -3:
                this.owner.callBack.initOnFinish("网络异常", -1);
                break;
            case -101:
                this.owner.callBack.initOnFinish("初始化失败", -1);
                break;
            default:
                this.owner.callBack.initOnFinish("初始化失败", -1);
                break;
        }
    }

}
