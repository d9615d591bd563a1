/*
 * Turns a login outcome message into SDK proxy and game-callback actions. On success, the user id
 * is read from the CommonBackLoginInfo singleton and kept in LinyouSdkImpl's static state.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginManager;

import com.sandglass.game.SGGameProxy;

class LoginHandler2 extends Handler
{
  final LinyouSdkImpl sdk;

  LoginHandler2(LinyouSdkImpl sdk)
  {
    this.sdk = sdk;
  }
  @Override
  public void handleMessage(Message msg) {
    // Only a `what` of 200 counts as success; any other code reports -1 to the callback and hides
    // the floating menu.
    if (msg.what == 200) {
      LinyouSdkImpl.userId = CommonBackLoginInfo.getInstance().userId;
      SGGameProxy.instance().setUid(LinyouSdkImpl.userId);
      SGGameProxy.instance().setUName(LinyouSdkImpl.userId);
      this.sdk.initServer2();
      // The same user id is passed as both the account argument and the following argument.
      LoginManager.loginWithAccount(LinyouSdkImpl.activity, LinyouSdkImpl.userId, LinyouSdkImpl.userId, this.sdk.callBack);
      SGGameProxy.instance().showFloatMenu(LinyouSdkImpl.activity);
    } else {
      LoginManager.notifyLoginResult(LinyouSdkImpl.activity, this.sdk.callBack, -1);
      SGGameProxy.instance().hideFloatMenu(LinyouSdkImpl.activity);
    }
  }
}
