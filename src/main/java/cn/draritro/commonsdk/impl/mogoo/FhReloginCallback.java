package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.fh.gameplus.FHSDK;

import java.util.Map;

class FhReloginCallback implements FHSDK.Callback{
	final FhSdk owner;
	final CommonSdkLoginInfo loginInfo;

	FhReloginCallback(FhSdk fhSdk, CommonSdkLoginInfo loginInfo) {
		this.owner = fhSdk;
		this.loginInfo = loginInfo;
	}

	@Override
	public void callback(int code, String message, Map<String, String> data) {
		if ("0".equals("" + code)){    
            /** 注销成功的回调 */
			owner.login(owner.activity, loginInfo);
        }
	}
	

}
