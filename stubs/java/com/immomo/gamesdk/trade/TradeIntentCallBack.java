/* Stand-in for the Momo SDK's payment callback (com.immomo.gamesdk.trade). */
package com.immomo.gamesdk.trade;

public interface TradeIntentCallBack {
    void doSucess(String orderId);

    void doFailure(Exception e, int code);

    void doCancel();
}
