/*
 * When the request completes, clears ZenCoreSdk's static lastUserId, then passes the owner and
 * response to ZenCoreSdk.resetUserId; errors are ignored.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.zengame.platform.common.RequestListener;
import com.zengame.platform.exception.ZenException;

class UserIdResetListener implements RequestListener {

    final ZenCoreSdk owner;

    UserIdResetListener(ZenCoreSdk sdk) {
        owner = sdk;
    }

	@Override
	public void onComplete(String response) {
        ZenCoreSdk.lastUserId = "";
        ZenCoreSdk.resetUserId(owner,response);
	}

	@Override
	public void onError(ZenException e) {

	}


}
