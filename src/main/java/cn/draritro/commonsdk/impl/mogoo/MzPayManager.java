package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Bundle;

import java.math.BigDecimal;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.meizu.gamesdk.online.MzGameCenter;

/** 魅族支付 */
class MzPayManager {

    final MzLoginManager loginManager;

    MzPayManager(MzLoginManager loginManager) {
        this.loginManager = loginManager;
    }

    void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        Bundle order = new Bundle();
        order.putString("cp_order_id", chargeInfo.getOrderId());
        order.putString("total_price", BigDecimal.valueOf(chargeInfo.getAmount()).movePointLeft(2).stripTrailingZeros().toPlainString());
        order.putString("product_subject", chargeInfo.getProductName());
        order.putString("user_info", chargeInfo.getCallBackInfo());
        MzGameCenter.payOnline(activity, order, new MzPayCallback(this));
    }
}
