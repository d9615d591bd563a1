/* Stand-in for the 360 game-centre SDK's callback holder (outside code that can't be had here). */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {

    public interface MatrixCallBack {
        void execute(Context context, int code, String msg);
    }
}
