/*
 * Passes the FHSDK logout result to the owner's callback: code 0 reports success with 0, and any
 * other code reports failure with -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.fh.gameplus.FHSDK;

import java.util.Map;

class LogoutCallback2 implements FHSDK.Callback {
	final FhSdk owner;

	LogoutCallback2(FhSdk fhSdk) {
		this.owner = fhSdk;
	}

	@Override
	public void callback(int code, String message, Map<String, String> data) {
		if ("0".equals("" + code)){    
            /* 注销成功的回调 */
			owner.callBack.logoutOnFinish("注销成功", 0);
        }else{
        	owner.callBack.logoutOnFinish("注销失败", -1);
        }
	}

}
