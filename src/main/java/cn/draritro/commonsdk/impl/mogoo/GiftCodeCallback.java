/*
 * Receives the Mzw SDK's answer to a gift-code redemption posted by MuzhiwanCommonSdk.postGiftCode
 * and only logs its code and message.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.muzhiwan.sdk.core.callback.MzwPostGiftCodeCallback;

final class GiftCodeCallback extends MzwPostGiftCodeCallback {
    GiftCodeCallback() {
    }

    @Override
    public void onResult(int code, String msg) {
        DebugLog.logDebug("礼包兑换:"+code+"_"+msg);
    }
}
