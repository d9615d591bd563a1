/* Stand-in for the older iapppay (mpay) SDK's login callback (outside code that can't be had here). */
package com.iapppay.mpay.ifmgr;

public interface IAccountExCallback {
    void onCallBack(int resultId, String account, long userId);
}
