/* Stand-in for the Momo SDK's payment (com.immomo.gamesdk.trade): cancelled (unpaid) unless a test set paid. */
package com.immomo.gamesdk.trade;

import android.app.Activity;

import com.immomo.gamesdk.exception.MDKException;

public class MDKTrade {

    private static final MDKTrade instance = new MDKTrade();
    private static boolean paid;

    public static MDKTrade getInstance() {
        return instance;
    }

    public static void setPaid(boolean paid) {
        MDKTrade.paid = paid;
    }

    public void gotoPay(String productId, String orderId, MDKTradeType type, TradeIntentCallBack callBack, Activity activity) throws MDKException {
        if (paid) {
            callBack.doSucess(orderId);
        } else {
            callBack.doCancel();
        }
    }
}
