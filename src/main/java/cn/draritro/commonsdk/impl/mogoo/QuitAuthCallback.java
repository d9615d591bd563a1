/*
 * On a successful auth, sends an empty message 0 to the owner's mHandler; a failed auth does
 * nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.lenovo.lsf.gamesdk.IAuthResult;

class QuitAuthCallback implements IAuthResult {
    final LenovoSdk owner;

    QuitAuthCallback(LenovoSdk sdk) {
        owner = sdk;
    }

    @Override
    public void onFinished(boolean succ, String ssoToken) {
        if (succ)
            owner.mHandler.sendEmptyMessage(0);
    }
}
