/*
 * Handles the Flamingo login result. A null result or a nonzero mErrCode reports failure with -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPUserObsv;

class FlamingoUserListener implements IGPUserObsv{
	final FlamingoSdkAdapter owner;
	FlamingoUserListener(FlamingoSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onFinish(GPUserResult result) {
        if (result == null) {
        	LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
        } else {
            switch (result.mErrCode) {
            case 0:
                
                // On success the uin and account name are read back from the SDK. The uin is
                // stored statically so that later submitExtendData calls upload role data.
                FlamingoSdkAdapter.loginUin =  GPApiFactory.
                        getGPApi().getLoginUin();
                owner.accountName = GPApiFactory.
                        getGPApi().getAccountName();
                // The channel string matches the adapter's channelName field.
                LoginManager.loginWithAccountAndGame(owner.activity, 
                		FlamingoSdkAdapter.loginUin, 
                		owner.accountName, 
                		"chacha1", 
                		owner.callBack);

                break;

            default:
            	LoginManager.notifyLoginResult(owner.activity, owner.callBack, -1);
                break;
            }
        }
	}

}
