/* Stand-in for the PPTV channel SDK's listener interfaces (outside code that can't be had here). */
package com.pptv.vassdk.plug.agent;

import com.pptv.vassdk.aservice.login.ALoginResult;
import com.pptv.vassdk.aservice.pay.APayResult;

public class Listener {
    public interface ExitDialogListener {
        void onContinue();

        void onExit();
    }

    public interface LoginListener {
        void onLoginCancel();

        void onLoginSuccess(ALoginResult result);
    }

    public interface PayListener {
        void onPayFail(APayResult result);

        void onPayFinish();

        void onPaySuccess(APayResult result);

        void onPayWait(APayResult result);
    }
}
