package cn.draritro.commonsdk;

import com.immomo.gamesdk.trade.TradeIntentCallBack;

/**
 * MOMO 支付回调
 */
class MoMoTradeCallBack implements TradeIntentCallBack {
    final MoMoActivity activity;

    MoMoTradeCallBack(MoMoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doSucess(String orderId) {
        activity.handler.sendEmptyMessage(MoMoHandler.CHARGE_SUCCESS);
    }

    @Override
    public void doFailure(Exception e, int code) {
        activity.handler.sendEmptyMessage(MoMoHandler.CHARGE_INCOMPLETE);
    }

    @Override
    public void doCancel() {
        activity.handler.sendEmptyMessage(MoMoHandler.CHARGE_INCOMPLETE);
    }
}
