/* Stand-in for the 07073 game SDK (outside code that can't be had here). Answers are JSON as its callbacks read them.
   Login signs in a user made from the app's package, with a token issued in standin.ChannelSessions that the 07073 stand-in server
   (standin.Sy07073Server) checks; pay answers unpaid unless a test set standin.ChannelBilling paid; the exit screen answers CY_EXIT. */
package sy07073.mobile.game.sdk;

import android.app.Activity;

import standin.ChannelBilling;
import standin.ChannelSessions;

public class SY07073API {
    private static final SY07073API INSTANCE = new SY07073API();
    private String token;

    public static SY07073API getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, SDKCallBack callBack) {
        callBack.callback("{\"state\":1,\"msg\":\"ok\"}");
    }

    public void login(Activity activity, SDKCallBack callBack) {
        String username = "u07073_" + activity.getPackageName().replace('.', '_');
        token = ChannelSessions.issue("07073", username);
        callBack.callback("{\"state\":1,\"msg\":\"ok\",\"data\":{\"username\":\"" + username + "\",\"token\":\"" + token + "\"}}");
    }

    public void switchAccount(Activity activity, SDKCallBack callBack, String username, String oldToken) {
        login(activity, callBack);
    }

    public void pay(Activity activity, SDKCallBack callBack, String username, String userToken, int serverId, int yuan, String ext) {
        boolean paid = userToken != null && userToken.equals(token) && ChannelBilling.isPaid();
        callBack.callback("{\"State\":" + (paid ? 1 : 0) + "}");
    }

    public void exitSDK(Activity activity, SDKCallBack callBack) {
        callBack.callback("CY_EXIT");
    }
}
