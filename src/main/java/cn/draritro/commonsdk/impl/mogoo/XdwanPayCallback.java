/*
 * Maps the XDwan payment result onto the common charge result, passing one case on to a server
 * check.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.xdwan.gamesdk.XDwanGameSdk;
import com.xdwan.gamesdk.bean.OrderInfo;
import com.xdwan.gamesdk.init.PayCallBackListener;

class XdwanPayCallback implements PayCallBackListener{
	final XdwanAdapter owner;

	XdwanPayCallback(XdwanAdapter owner){this.owner=owner;}

	@Override
	public void callback(int i, OrderInfo orderInfo) {
		switch (i) {
			// Code 11 fails with -1, 13 succeeds with 0 and 14 reports -2. Unknown codes report
			// nothing.
			case 11:
				owner.callBack.chargeOnFinish("初始化为完成 充值失败", -1);
				break;
			case 12:
				// This order id is the one XdwanCheckPayCallback waits on, and that callback then
				// reports the result.
				String oderId=orderInfo.getOrderId();
				orderInfo.getOrderAmount();
				orderInfo.getPayWayName();
				// the payment still has to be confirmed by the server
				XDwanGameSdk.getInstance(owner.activity).checkPaySuccess(owner.activity, oderId, new XdwanCheckPayCallback(this));
				break;
			case 13:
				orderInfo.getOrderId();
				orderInfo.getOrderAmount();
				orderInfo.getPayWayName();
				LoginManager.notifyChargeResult(owner.callBack, 0);
				break;
			case 14:
				LoginManager.notifyChargeResult(owner.callBack, -2);
				break;
			default:
				break;

		}
	}
}
