/* Stand-in for the Flamingo channel SDK (channel chacha1), com.flamingo.sdk.access, which cannot be had here: only what FlamingoSdkAdapter calls. */
package com.flamingo.sdk.access;

import android.app.Activity;

/** The SDK entry: init and exit report done, login signs in a user made from the game id, buy answers unpaid (1) unless a test set it paid. */
public class GPApiFactory {
    private static final GPApiFactory API = new GPApiFactory();
    private static boolean paid;
    private String gameId;
    private String loginUin;

    public static GPApiFactory getGPApi() {
        return API;
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setLogOpen(boolean open) {
    }

    public String getVersion() {
        return "standin";
    }

    public void initSdk(Activity activity, String gameId, String secretKey, IGPSDKInitObsv observer) {
        this.gameId = gameId;
        observer.onInitFinish(new GPSDKInitResult());
    }

    public void login(Activity activity, IGPUserObsv observer) {
        loginUin = "gp" + gameId;
        observer.onFinish(new GPUserResult());
    }

    public String getLoginUin() {
        return loginUin;
    }

    public String getAccountName() {
        return loginUin == null ? null : "player_" + loginUin;
    }

    public void logout() {
        loginUin = null;
    }

    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        GPPayResult result = new GPPayResult();
        result.mErrCode = paid ? 0 : 1;
        observer.onPayFinish(result);
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
        observer.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    public void exit(IGPExitObsv observer) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = 1;
        observer.onExitFinish(result);
    }
}
