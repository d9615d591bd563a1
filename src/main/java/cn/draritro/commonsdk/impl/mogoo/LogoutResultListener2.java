/*
 * Result listener for SdkAdapter.exit: success reports exitViewOnFinish with code 0 and the
 * game-exit message, and failure reports -1 with the continue-game message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class LogoutResultListener2 implements SQResultListener {
      final SdkAdapter owner;

    LogoutResultListener2(SdkAdapter sdkAdapter) {
        owner = sdkAdapter;
    }

    @Override
    public void onFailture(int code, String msg) {
        owner.callBack.exitViewOnFinish("继续游戏", -1);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.callBack.exitViewOnFinish("游戏退出", 0);
    }
}
