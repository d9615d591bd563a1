/* Stand-in for the ChangMeng SDK's listener (outside code that can't be had here). */
package cn.changmeng.tool;

import android.os.Message;

import java.util.Map;

public interface CmSDKListener {
    void onInitCallback(Message message);

    void onLoginCallback(Message message, Map<String, String> user);

    void onRegisterCallback(Message message, Map<String, String> user);

    void onPhoneRegisterCallback(Message message, Map<String, String> user);

    void onLogoutCallBack(Message message);

    void onChangPwdCallback(Message message);

    void onAlipayCallback(Message message);

    void onOtherPayCallback(Message message);
}
