/*
 * Adapts the common SDK's ChannelSdk and SdkExtension contracts to the Qihoo game center library.
 * Most entry points record the current activity, build an Intent aimed at ContainerActivity whose
 * bundle carries a function code and usually the orientation flag, and hand it to Matrix with a
 * dispatcher callback. init must run first, since it stores the orientation flag and the
 * CommonSdkCallBack that later login and charge reporting use. A successful login response is
 * parsed in onLoginResult into the static tokenInfo and session data, which pay and showUserCenter
 * then read. Role reporting uses static methods that turn CommonSdkExtendData into an event map,
 * and lifecycle calls are forwarded to Matrix.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.RoleFriend;
import cn.draritro.commonsdk.entry.TokenInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360sdk实现类
 *
 */
public class Sdk360Impl implements SdkExtension, ChannelSdk {

    private final String channel = "360";
    Activity activity;
    boolean checkPassed;
    /**
     * Static, so it is shared by every instance; it stays null until onLoginResult parses a
     * response whose errno is 0.
     */
    private static TokenInfo tokenInfo;
    /**
     * Stamped with the current time by both login and switchAccount and exposed through
     * getLoginStartTime.
     */
    static long loginStartTime = 0;
    /**
     * Static and set only in init, then read by every intent builder that puts a
     * screen_orientation flag, so one init decides the orientation for all later requests.
     */
    private static boolean landScape;
    CommonSdkCallBack callBack;
    /**
     * The handler and loginCallback both receive this instance at construction, so they can reach
     * whatever activity and callBack it holds when they run.
     */
    private Handler handler = new LoginSuccessHandler(this);
    private IDispatcherCallback loginCallback = new QihooDispatcherCallback2(this);
    static CommonSdkExtendData extendData;

    /**
     * Static accessor for the package-private callBack of a given instance; it returns null if
     * init has not run on that instance.
     */
    static CommonSdkCallBack getCallBack(Sdk360Impl sdk) {
        return sdk.callBack;
    }

    Activity getActivity() {
        return activity;
    }

    static long getLoginStartTime() {
        return loginStartTime;
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Order creation is not done here; the method always returns null.
        return null;
    }

    /**
     * Reads tokenInfo and the user id from CommonBackLoginInfo, so a login must have succeeded
     * first, and reads the activity field, which pay assigns before calling this. Amount and rate
     * become strings by concatenation, so an amount of 6 is sent as "6".
     */
    protected Intent buildChargeIntent(CommonSdkChargeInfo chargeInfo) {
        Bundle bundle = new Bundle();

        bundle.putBoolean("screen_orientation", landScape);
        bundle.putString("access_token", tokenInfo.getAccessToken());
        bundle.putString("qihoo_user_id", CommonBackLoginInfo.getInstance().userId);

        bundle.putString("amount", chargeInfo.getAmount() + "");
        bundle.putString("rate", chargeInfo.getRate() + "");
        bundle.putString("product_name", chargeInfo.getProductName());
        bundle.putString("product_id", chargeInfo.getProductId());
        bundle.putString("notify_uri", "http://notify.example/platform_api/?channel=360&ac=notify");

        bundle.putString("app_name", PhoneInfoUtil.getGameName(activity));//游戏名称
        bundle.putString("app_user_name", chargeInfo.getRoleName());//用户在游戏中的名称
        bundle.putString("app_user_id", chargeInfo.getRoleId());//用户在游戏中的ID
        bundle.putString("app_ext_1", chargeInfo.getCallBackInfo());//cp传递的透传信息
        bundle.putString("app_order_id", chargeInfo.getOrderId());// cp订单id

        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtra("function_code", 1025); // 功能号
        intent.putExtras(bundle);
        return intent;
    }

    protected void sendCallbackCode(int statusCode) {
        // Passes the status code to LoginManager together with the stored activity and callback,
        // so init must have supplied the callback.
        cn.draritro.commonsdk.util.LoginManager.notifyLoginResult(activity, callBack, statusCode);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultcode, Intent data) {
        Matrix.onActivityResult(activity, requestCode, resultcode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Matrix.onNewIntent(activity, intent);
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Must be assigned before buildChargeIntent, because the builder uses the field both for
        // the game name and as the Intent's context.
        this.activity = activity;
        Intent chargeIntent = buildChargeIntent(chargeInfo);
        // A fresh QihooDispatcherCallback is created for each payment and given this instance.
        Matrix.invokeActivity(activity, chargeIntent, new QihooDispatcherCallback(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Reporting happens only once a user id is present, meaning after a login; the
        // Report360Task then runs on a new thread so the caller does not wait for it.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            new Thread(new Report360Task(this, activity, extendData)).start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        landScape = initInfo.isLandScape();
        this.callBack = callBack;
        // The caller's callBack is given to the Matrix init listener as well as stored in the
        // field.
        Matrix.init(activity, new QihooLoginCallback(this, callBack));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Every explicit login resets PhoneInfoUtil.isFirst and restarts the timing; switchAccount
        // restarts only the timing.
        PhoneInfoUtil.isFirst = true;
        loginStartTime = System.currentTimeMillis();
        Intent intent = buildCodeLoginIntent(activity);
        Matrix.execute(activity, intent, loginCallback);
    }

    private Intent buildCodeLoginIntent(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putBoolean("login_bg_transparent", true);
        bundle.putString("response_type", "code");
        bundle.putInt("function_code", 1 + 256);
        // Uses the field rather than the parameter; login assigns the field just before calling
        // this, so both refer to the same activity.
        Intent intent = new Intent(this.activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean flag) {
        this.activity = activity;
    }

    /**
     * Maps error_code to a status: -2 and 0 become 0 with a completed message, while -1 and 1
     * become -1 with an unfinished message. Other codes leave the CommonBackChargeInfo as
     * constructed. For example {"error_code":-2} calls chargeOnFinish with status 0. A malformed
     * string or missing key throws JSONException, which is only printed, so chargeOnFinish is not
     * called.
     */
    public void onChargeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("error_code");
            CommonBackChargeInfo commonInfo = new CommonBackChargeInfo();
            switch (errorCode) {
                case -2:
                    commonInfo.statusCode = 0;
                    commonInfo.desc = "充值流程完成";
                    break;
                case -1:
                    commonInfo.statusCode = -1;
                    commonInfo.desc = "充值流程未完成";
                    break;
                case 0:
                    commonInfo.statusCode = 0;
                    commonInfo.desc = "充值流程完成";
                    break;
                case 1:
                    commonInfo.statusCode = -1;
                    commonInfo.desc = "充值流程未完成";
                    break;
            }
            callBack.chargeOnFinish(commonInfo.toString(), commonInfo.statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setDebugMode(boolean logEnabled) {
        // Sets the static DebugLog.enabled flag to the argument, so it affects all logging through
        // DebugLog.
        if (logEnabled) {
            cn.draritro.commonsdk.util.DebugLog.enabled = true;
        } else {
            cn.draritro.commonsdk.util.DebugLog.enabled = false;
        }
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        Intent intent = buildPlainIntent();
        // The result arrives through closeCallback, and the method returns true once the request
        // has been handed to Matrix.
        Matrix.invokeActivity(activity, intent, closeCallback);

        return true;
    }

    private Intent buildPlainIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putInt("function_code", 2050); // 功能码
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Although declared below exit, this field initializer runs at construction with the others,
     * so it is set before exit can be called.
     */
    private IDispatcherCallback closeCallback = new QihooExitListener(this);

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Unlike login, this goes through Matrix.invokeActivity with accountCallback and does not
        // reset PhoneInfoUtil.isFirst.
        loginStartTime = System.currentTimeMillis();
        Intent intent = buildLoginIntent();
        Matrix.invokeActivity(activity, intent, accountCallback);
    }

    private IDispatcherCallback accountCallback = new AccountSwitchCallback(this);

    private Intent buildLoginIntent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", landScape);
        bundle.putBoolean("login_bg_transparent", true);
        bundle.putString("response_type", "code");
        bundle.putInt("function_code", 256 + 2);
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The timestamp is written before parsing, so it changes even when the login fails. A nonzero
     * errno, or a response that cannot be parsed or lacks errno, reports -1 through
     * sendCallbackCode. On success tokenInfo is parsed from the data string and the session data
     * records the access token, the channel "360" and the game id. A JSONException while building
     * the session data is only printed, and the login still continues.
     */
    protected void onLoginResult(String resultStr) {
        CommonBackLoginInfo backInfo = CommonBackLoginInfo.getInstance();

        backInfo.timestamp = System.currentTimeMillis() + "";
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            int result = jsonObject.getInt("errno");

            if (result != 0) {
                sendCallbackCode(-1);
                return;
            }
            tokenInfo = TokenInfo.pareJson(jsonObject.optString("data"));
            try {
                JSONObject dataObj = new JSONObject();
                dataObj.put("access_token", tokenInfo.getAccessToken());
                dataObj.put("channel", channel);
                dataObj.put("game_id", PhoneInfoUtil.getGameId(activity));
                CommonBackLoginInfo.getInstance().setSessionData(dataObj);
                CommonBackLoginInfo.getInstance().hasCheck = true;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // The handler created at construction is passed on, so the follow-up result is
            // delivered through it.
            LoginManager.loginWithHandler(activity, "", "", channel, callBack, handler);
        } catch (JSONException e) {
            e.printStackTrace();
            sendCallbackCode(-1);
        }
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        // Reads tokenInfo, so it requires an earlier successful login; it always returns true
        // after dispatching.
        Intent intent = buildAccountIntent(CommonBackLoginInfo.getInstance().userId, tokenInfo.getAccessToken());
        Matrix.execute(activity, intent, new AdultCallback(this));
        return true;
    }

    private Intent buildAccountIntent(String uid, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", token);
        bundle.putString("qihoo_user_id", uid);
        bundle.putInt("function_code", 2052);
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        this.activity = activity;
        // Only records the activity and always reports false.
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
        Matrix.destroy(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        // Does nothing and always returns false.
        return false;
    }

    @Override
    public void onStart(Activity activity) {
        Matrix.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Matrix.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Matrix.onResume(activity);
        Log.d("commonsdk", "360 onResume");
    }

    @Override
    public void onPause(Activity activity) {
        Matrix.onPause(activity);
        Log.d("commonsdk", "360 onPause");
    }

    @Override
    public void onStop(Activity activity) {
        Matrix.onStop(activity);
    }

    /**
     * Thin wrapper that supplies the event type; the level-up and exit-server methods below do the
     * same with their own type names.
     */
    public static void reportCreateRole(Activity activity, CommonSdkExtendData extendData) {
        reportRoleData(activity, "createRole", extendData);
    }

    public static void reportLevelUp(Activity activity, CommonSdkExtendData extendData) {
        reportRoleData(activity, "levelUp", extendData);
    }

    public static void reportExitServer(Activity activity, CommonSdkExtendData extendData) {
        reportRoleData(activity, "exitServer", extendData);
    }

    /**
     * Saves the data in the static extendData field before building the event. Each text field
     * that is empty or equal to "none" becomes the placeholder "无". vip is parsed as an integer,
     * so "3" gives 3 while "abc" stays 0 after the exception is printed. The friend list becomes a
     * JSON array string; a null or empty list, or a JSONException part way through, leaves the
     * placeholder.
     */
    public static void reportRoleData(Activity activity, String type, CommonSdkExtendData extendData) {

        Sdk360Impl.extendData = extendData;
        //profession
        String profession = "无";
        if (!TextUtils.isEmpty(extendData.getProfession()) && !extendData.getProfession().equals("none"))
            profession = extendData.getProfession();
        //gender
        String gender = "无";
        if (!TextUtils.isEmpty(extendData.getGender()) && !extendData.getGender().equals("none"))
            gender = extendData.getGender();
        //vip
        int vip = 0;
        if (!TextUtils.isEmpty(extendData.getVipLevel()) && !extendData.getVipLevel().equals("none")) {
            try {
                vip = Integer.parseInt(extendData.getVipLevel());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        //partyName
        String partyName = "无";
        if (!TextUtils.isEmpty(extendData.getPartyname()) && !extendData.getPartyname().equals("none"))
            partyName = extendData.getPartyname();
        //partyroleName
        String partyRoleName = "无";
        if (!TextUtils.isEmpty(extendData.getPartyrolename()) && !extendData.getPartyrolename().equals("none"))
            partyRoleName = extendData.getPartyrolename();
        //friendlist
        String friendListStr = "无";
        if (extendData.getFriendlist() != null && extendData.getFriendlist().size() > 0) {
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < extendData.getFriendlist().size(); i++) {
                    RoleFriend roleFriend = extendData.getFriendlist().get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("roleid", roleFriend.roleid);
                    jsonObject.put("intimacy", roleFriend.intimacy);
                    jsonObject.put("nexusid", roleFriend.nexusid);
                    jsonObject.put("nexusname", roleFriend.nexusName);
                    array.put(jsonObject);
                }
                friendListStr = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Fields that CommonSdkExtendData does not supply, such as balance and ranking, are sent
        // as fixed placeholder values.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("zoneid", extendData.getServceId());//游戏区服ID
        map.put("zonename", extendData.getServceName());//游戏区服名称
        map.put("roleid", extendData.getRoleId());//角色id
        map.put("rolename", extendData.getRoleName());//角色名称
        map.put("type", type);//事件/行为类型


        map.put("professionid", extendData.getProfessionid());//角色职业id
        map.put("profession", profession);//角色职业名称

        map.put("gender", gender);
        map.put("professionroleid", 0);
        map.put("professionrolename", "无");
        map.put("rolelevel", extendData.getRoleLevel());
        map.put("power", extendData.getPower());
        map.put("vip", vip);
        map.put("balance", "无");
        map.put("partyid", extendData.getPartyid());
        map.put("partyname", partyName);
        map.put("partyroleid", extendData.getPartyroleid());
        map.put("partyrolename", partyRoleName);
        map.put("friendlist", friendListStr);
        map.put("ranking", "无");
        // The event is handed to Matrix.statEventInfo first, and only then does a BackLoginTask
        // start on a new thread.
        Matrix.statEventInfo(activity, map);
        new Thread(new BackLoginTask(activity)).start();
        DebugLog.logDebug("send 360 data new map type=" + type);
    }

}
