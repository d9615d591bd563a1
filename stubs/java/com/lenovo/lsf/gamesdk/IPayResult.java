/* Stand-in for the Lenovo SDK's IPayResult (com.lenovo.lsf.gamesdk). */
package com.lenovo.lsf.gamesdk;

public interface IPayResult {
    void onPayResult(int resultCode, String desc, String orderId);
}
