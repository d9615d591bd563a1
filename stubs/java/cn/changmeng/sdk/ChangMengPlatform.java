/* Stand-in for the ChangMeng SDK (outside code that can't be had here). Message codes as its listener reads them:
   init 100, login 200 (a user made from the app's package), logout 300, pay 400 paid / 402 unpaid (unpaid unless a
   test set standin.ChannelBilling paid). */
package cn.changmeng.sdk;

import android.app.Activity;
import android.os.Message;

import cn.changmeng.tool.CmSDKListener;

import java.util.HashMap;
import java.util.Map;

import standin.ChannelBilling;

public class ChangMengPlatform {
    private static final ChangMengPlatform INSTANCE = new ChangMengPlatform();
    private CmSDKListener listener;
    private String packageName;
    private String userId;

    public static ChangMengPlatform getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Activity activity, String channelCode, CmSDKListener sdkListener) {
        listener = sdkListener;
        packageName = activity.getPackageName();
        listener.onInitCallback(message(100));
    }

    public void Login() {
        userId = "cm_" + packageName;
        Map<String, String> user = new HashMap<String, String>();
        user.put("userId", userId);
        user.put("userName", "changmeng " + packageName);
        listener.onLoginCallback(message(200), user);
    }

    public void Logout() {
        userId = null;
        listener.onLogoutCallBack(message(300));
    }

    public void ThirdPay(String appName, String productName, String description, String yuan, String orderId, String ext) {
        listener.onOtherPayCallback(message(userId != null && ChannelBilling.isPaid() ? 400 : 402));
    }

    public void CreateRoleRecord(String roleName) {
    }

    public void RoleLevelUpgradeRecord(String roleLevel) {
    }

    public void ServerIDNameCommit(String serverId, String serverName) {
    }

    private static Message message(int what) {
        Message message = new Message();
        message.what = what;
        return message;
    }
}
