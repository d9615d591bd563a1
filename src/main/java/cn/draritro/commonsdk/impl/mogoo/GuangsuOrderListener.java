/*
 * Turns a Guangsu payment result into a charge result on the adapter's callback: status 1 sends 0
 * and every other status sends -2. The order number and money are only written to the debug log,
 * for success and failure alike.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSOrderInfo;

class GuangsuOrderListener implements OnOrderListener {
    final GuangsuSdkAdapter owner;

    GuangsuOrderListener(GuangsuSdkAdapter _owner) {
        owner = _owner;
    }

    @Override
    public void orderCallback(int statusCode, GSOrderInfo order) {
        if (statusCode == 1) {
            // 支付成功
            DebugLog.logDebugWithTag("支付成功  开发商订单号：" + order.getOrderNo() + " 金额："
                    + order.getMoney(), "支付");

            LoginManager.notifyChargeResult(owner.callBack, 0);

        } else {
            // 支付失败
            DebugLog.logDebugWithTag("支付失败  开发商订单号：" + order.getOrderNo() + " 金额："
                    + order.getMoney(), "支付");
            LoginManager.notifyChargeResult(owner.callBack, -2);
        }
    }

}
