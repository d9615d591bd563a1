package cn.draritro.commonsdk;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.impl.mogoo.MomoSdk;

/**
 * MoMoActivity 的消息: 登陆和支付的结果回到主线程处理
 */
class MoMoHandler extends Handler {
    static final int LOGIN_SUCCESS = 0;
    static final int LOGIN_FAIL = 1;
    static final int CHARGE_SUCCESS = 2;
    static final int CHARGE_INCOMPLETE = 3;

    final MoMoActivity activity;

    MoMoHandler(MoMoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LOGIN_SUCCESS:
                CommonBackLoginInfo.getInstance().userId = activity.userInfo.getUserId();
                MomoSdk.showLoginSuccess();
                activity.finish();
                break;
            case LOGIN_FAIL:
                activity.onLoginFinish(-1);
                break;
            case CHARGE_SUCCESS:
                activity.onChargeSuccess();
                break;
            default:
                activity.onChargeIncomplete();
                break;
        }
    }
}
