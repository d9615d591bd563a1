/* Stand-in for the Qumeng (QMYX) game SDK (outside code that can't be had here). Code 1 = done, 3 = failed,
   -11 = not signed in. Login opens a session (standin.ChannelSessions, channel "qmyx") for the user "qm_" + the app's package; pay answers unpaid unless a test set
   standin.ChannelBilling paid; the exit screen answers "leave the game". */
package com.haobangnet.gamesdk;

import android.app.Activity;

import com.haobangnet.gamesdk.bean.OrderInfo;

import standin.ChannelBilling;
import standin.ChannelSessions;

public class QMYXSDK {
    private static String sessionId;

    public static void initSDK(Activity activity, boolean debug, QMYXLogLevel level, QMYXCallbackListener<String> listener)
            throws QMYXCallbackListenerNullException {
        check(listener).callback(1, "init ok");
    }

    public static void login(Activity activity, QMYXCallbackListener<String> listener) throws QMYXCallbackListenerNullException {
        check(listener);
        sessionId = ChannelSessions.issue("qmyx", "qm_" + activity.getPackageName());
        listener.callback(1, sessionId);
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void logout(QMYXCallbackListener<String> listener) throws QMYXCallbackListenerNullException {
        check(listener);
        sessionId = null;
        listener.callback(1, "logout ok");
    }

    public static void pay(Activity activity, QMYXPaymentInfo info, QMYXCallbackListener<OrderInfo> listener)
            throws QMYXCallbackListenerNullException {
        check(listener).callback(sessionId == null ? -11 : ChannelBilling.isPaid() ? 1 : 3, new OrderInfo(info.customInfo));
    }

    public static void exitSDK(QMYXCallbackListener<String> listener) throws QMYXCallbackListenerNullException {
        check(listener).callback(1, "exit");
    }

    private static <T> QMYXCallbackListener<T> check(QMYXCallbackListener<T> listener) throws QMYXCallbackListenerNullException {
        if (listener == null) {
            throw new QMYXCallbackListenerNullException();
        }
        return listener;
    }
}
