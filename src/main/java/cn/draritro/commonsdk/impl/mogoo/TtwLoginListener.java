/*
 * Turns the login SDK's callbacks into LoginManager calls. On success, the username becomes both
 * the static user id and the adapter's username before the game login under the adapter's channel
 * name; on error, login result -1 goes to the callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

class TtwLoginListener implements OnLoginListener {
	final TtwSdkAdapter adapter;

	TtwLoginListener(TtwSdkAdapter join) {
		adapter = join;
	}

	@Override
	public void loginSuccess(LogincallBack log) {
		TtwSdkAdapter.userId = log.username;
		adapter.username = log.username;
		LoginManager.loginWithAccountAndGame(adapter.activity, TtwSdkAdapter.userId, adapter.username, adapter.channelName, adapter.callBack);
	}

	@Override
	public void loginError(LoginErrorMsg error) {
		LoginManager.notifyLoginResult(adapter.activity, adapter.callBack, -1);
	}
}
