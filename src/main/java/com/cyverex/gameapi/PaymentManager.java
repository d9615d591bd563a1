/*
 * Lazily created singleton that routes store purchases to a PlatformService and relays their
 * results. purchase records the item that onPurchaseResult later reads, so it must come first, and
 * the platform field must be assigned before either call.
 */
package com.cyverex.gameapi;

import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.StoreItem;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {
	
    private static PaymentManager _instance = null;
    public  static PaymentManager instance() 
    {
        if (_instance == null) {
            _instance = new PaymentManager();
        }
        return _instance;
    }

	public boolean onExit() {
		return false;
	}
	
	private StoreItem currentItem;
	
	/**
	 * The incoming data is dropped; codes 0 and 1 forward only the payment type, 103 retries the
	 * purchase, and other codes do nothing.
	 */
	public void onPurchaseResult(int code, JSONObject data) {
		//data中加入paymenttype参数
		JSONObject temp = new JSONObject();
		try {
			temp.put("paymenttype", currentItem.getPaymentType());
		} catch (JSONException e) {
		}
		switch(code){
		case 0:{
			platform.purchaseCallback(code, temp);
			break;
		}
		case 1:{
			platform.purchaseCallback(code, temp);
			break;
		}
		case 103:{
			// retry the purchase of the current item
			platform.purchase(currentItem, platform.purchaseListener);
			break;
		}
		}
	}
	
    public PlatformService platform;

	public PaymentManager()
	{

	}
	
	public String purchase(final StoreItem item, final ActionListener callBack) {
		currentItem = item;
		// Items with a null or empty payment type go to the platform; otherwise an empty string is
		// returned.
		if(item.getPaymentType() != null && !item.getPaymentType().isEmpty()){
			if(item.getPaymentType().equals("gate2play")){
				platform.purchaseListener = callBack;
			}
			return "";
		}else{
			return platform.purchase(item, callBack);
		}
	}
}
