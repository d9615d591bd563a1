/* Stand-in for the SYZJ (sjwyx) pay SDK's entry class, which can't be had here. Only the calls SogouSdk makes.
   Login signs in a user made from the app's package; pay answers unpaid (onFail) unless a test calls setPaid(true). */
package com.sjwyx.app.paysdk.util;

import android.content.Context;
import android.os.Bundle;

import com.sjwyx.app.paysdk.domain.OrderInfo;
import com.sjwyx.app.paysdk.domain.SdkInfo;
import com.sjwyx.app.paysdk.event.CallbackListener;

public class PaySdk {

    private static PaySdk instance;
    private static boolean paid;
    private final String packageName;

    private PaySdk(Context context) {
        packageName = context.getPackageName();
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static synchronized PaySdk getInstance(Context context) {
        if (instance == null) {
            instance = new PaySdk(context);
        }
        return instance;
    }

    public void init() {
    }

    public SdkInfo getSdkInfo() {
        return new SdkInfo();
    }

    public void login(CallbackListener listener) {
        Bundle user = new Bundle();
        user.putLong("mid", Math.abs((long) packageName.hashCode()));
        user.putString("account", "syzj_" + packageName);
        user.putString("cpAuthtoken", "token-" + packageName);
        listener.onSucc(user);
    }

    public void pay(OrderInfo order, CallbackListener listener) {
        if (paid) {
            listener.onSucc(new Bundle());
        } else {
            listener.onFail(new Bundle());
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
