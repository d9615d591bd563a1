/* Stands in for the UC (9game) game SDK. Every call answers by calling the registered receivers' @Subscribe(event = n)
   methods on the main looper, as the UC SDK does: init 1; login 4 with a sid for the account "uc_" + the game's package
   (the sid is kept in standin.ChannelSessions under "uc", for the platform server's check); logout 13 (14 when nobody is
   signed in); exit 15; pay 7 (order created) only when a test has called setPaid(true), otherwise 8 (the user left
   the pay screen). */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ChannelSessions;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private static boolean paid;
    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<SDKEventReceiver>();
    private String account;
    private int orders;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) {
        post(1);
    }

    public void login(Activity activity, SDKParams params) {
        account = "uc_" + activity.getPackageName();
        post(4, ChannelSessions.issue("uc", account));
    }

    public void logout(Activity activity, SDKParams params) {
        post(account == null ? 14 : 13);
        account = null;
    }

    public void pay(Activity activity, SDKParams params) {
        OrderInfo order = new OrderInfo("uc" + ++orders, params.get("amount"));
        post(account != null && paid ? 7 : 8, order);
    }

    public void submitRoleData(Activity activity, SDKParams params) {
    }

    public void exit(Activity activity, SDKParams params) {
        post(15, "exit");
    }

    private void post(final int event, final Object... args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (SDKEventReceiver receiver : receivers) {
                    for (Method method : receiver.getClass().getDeclaredMethods()) {
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                        if (subscribe != null && subscribe.event() == event) {
                            method.setAccessible(true);
                            try {
                                method.invoke(receiver, Arrays.copyOf(args, method.getParameterTypes().length));
                            } catch (Exception e) {
                                throw new IllegalStateException("UC event " + event, e);
                            }
                        }
                    }
                }
            }
        });
    }
}
