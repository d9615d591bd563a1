/*
 * Adapts a game SDK to the ChannelSdk interface: init reads the app id, key and secret into static
 * fields, but only in the main process, and starts the SDK on a background thread. login and
 * switchAccount open the SDK's login screen, and pay builds a request map signed with MD5 over the
 * sorted fields plus the app id and secret. The static state (appId, appKey, appSecret, loginUid,
 * loginTime) is shared by all instances, so pay depends on init having run first. Several optional
 * channel features return false or do nothing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NubiaSdkImpl implements ChannelSdk{
    /**
     * Last activity passed to init, login, pay or setFlowViewVisible; notifyLoginFailure reports
     * through it.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Millisecond timestamp of the latest login call, shared by all instances and read through
     * getLoginTime.
     */
    static long loginTime=0;
    private final String channelName = "nubia";
    /**
     * Set by init from PhoneInfoUtil in the main process only; until then appId is 0 and the key
     * and secret are null.
     */
    private static int appId;
    private static String appKey;
    private static String appSecret;
    /**
     * Cleared by switchAccount; submitExtendData reports only while this is non-empty.
     */
    static String loginUid;
    static long getLoginTime() {
        return loginTime;
    }
    /**
     * Lets classes in the same package read a given instance's callback.
     */
    static CommonSdkCallBack getCallBack(NubiaSdkImpl sdk) {
        return sdk.callBack;
    }
    void requestStoragePermission(Activity activity,int REQUEST_CODE){
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE);
    }
    /**
     * Returns the 16-byte MD5 digest of the whole array, or null if the platform has no MD5; a
     * null array throws.
     */
    public static byte[] md5(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data, 0, data.length);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A null digest comes back as null rather than a hex string.
     */
    public static String md5Hex(byte[] data) {
        byte[] digest = md5(data);
        return digest != null ? toHex(digest) : null;
    }
    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public boolean hasExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public void switchAccount(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Cleared before logging in again, so submitExtendData skips reporting until a new uid is
        // stored.
        NubiaSdkImpl.loginUid = null;
        login(activity,loginInfo);
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    /**
     * True only when the current process name equals the package name; an unknown name counts as a
     * sub-process, so init skips SDK setup there.
     */
    private boolean isMainProcess(Context applicationContext) {
        final String packageName = applicationContext.getPackageName();
        final String processName = getProcessName(applicationContext);
        if(processName!=null&& processName.equals(packageName)){
            DebugLog.logDebug("Application isMainProcess:"+processName);
            return true;
        }else{
            DebugLog.logDebug("Application isSubProcess:"+processName);
            return false;
        }
    }
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static char[] hexDigitsAlt = "0123456789abcdef".toCharArray();
    /**
     * Each byte becomes two lowercase hex characters, high nibble first: 0x3F gives "3f", and -1
     * gives "ff" because the masks keep only the low eight bits after sign extension.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            ret.append(hexDigitsAlt[(bytes[i] & 0xF0) >>> 4]);
            ret.append(hexDigitsAlt[bytes[i] & 0xF]);
        }
        return ret.toString();
    }
    /**
     * Looks up this process id among the running app processes and returns null when none matches.
     */
    String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void setFlowViewVisible(Activity activity, boolean isPortrait) {
        // Only the activity is kept; isPortrait is ignored.
        this.activity = activity;
    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo sdkInitInfo, CommonSdkCallBack sdkCallBack) {
        this.activity = activity;
        this.callBack = sdkCallBack;
        boolean mainProcess = isMainProcess(activity);
        if(mainProcess){
            appId = PhoneInfoUtil.getAppId(activity);
            appKey = PhoneInfoUtil.getAppkey(activity);
            appSecret = PhoneInfoUtil.getAppSecret(activity);
            AppInfo appInfo=new AppInfo();
            appInfo.setAppId(appId);
            appInfo.setAppKey(appKey);
            // Channel id is fixed at 1; orientation is 0 for landscape and 1 otherwise.
            appInfo.setChannelId(1);
            if(sdkInitInfo.isLandScape()){
                appInfo.setOrientation(0);
            }else{
                appInfo.setOrientation(1);
            }
            // SDK setup runs off the calling thread; SdkInitTask waits before calling the SDK.
            new Thread(new SdkInitTask(this,activity,appInfo)).start();
        }

    }

    /**
     * Sorts the keys alphabetically, skips sign, sign_type and any null or empty value, and joins
     * the rest as key=value with &; for example {uid=7, app_id=3, product_des=""} gives
     * "app_id=3&uid=7".
     */
    public String buildSignString(Map<String, String> params) {
        StringBuffer text = new StringBuffer();
        List<String> keys = new ArrayList(params.keySet());
        Collections.sort(keys);
        boolean first = true;
        for (int i = 0; i < keys.size(); ++i) {
            String key = keys.get(i);
            if (!"sign".equals(key) && !"sign_type".equals(key)) {
                String str = params.get(key);
                if (str != null && str.length() > 0) {
                    text.append((first ? "" : "&") + key + "=" + str);
                    first = false;
                }
            }
        }
        return text.toString();
    }
    /**
     * Signs eight order fields: the sorted string gets the suffix ":"+appId+":"+key and is
     * MD5-hashed to lowercase hex. The price argument is stored under number. Any exception yields
     * an empty string.
     */
    public String createPaySign(String cpOrderId, String productName, String price, String amount,
                                String uid, String appId,
                                String productDes, String time,String key) {
        String sign6 = "";
        try {
            Map map = new HashMap();
            map.put("app_id", appId);
            map.put("uid", uid);
            map.put("cp_order_id", cpOrderId);
            map.put("amount", amount);
            map.put("product_name", productName);
            map.put("product_des", productDes);
            map.put("number", price);
            map.put("data_timestamp", time);
            String md51 = buildSignString(map);
            System.out.println(md51);
            String md52 = ":"+appId+":"+key;
            sign6 = sign(md51, md52);
        } catch (Exception e) {
            e.printStackTrace();
            return sign6;
        }
        try {
            System.out.println(sign6);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return sign6;
    }
    /**
     * Treats null content as empty, appends the suffix and hashes the UTF-8 bytes; an encoding
     * failure is rethrown as SignatureException.
     */
    public String sign(String content, String sign) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(content==null?"":content).append(sign);
        try {
            return md5Hex(getBytes(sb.toString(),"utf-8"));
        }  catch (UnsupportedEncodingException e) {
            throw new SignatureException("MD5签名[content = "+ content+"; charset = "+ "utf-8"+ "]发生异常!", e);
        }
    }
    /**
     * A null or empty charset falls back to the platform default encoding.
     */
    protected byte[] getBytes(String str, String charset) throws UnsupportedEncodingException {
        return isEmpty(charset) ? str.getBytes() : str.getBytes(charset);
    }
    public boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
    void notifyLoginFailure() {
        // -1 is the failure code handed to LoginManager, together with the stored activity and
        // callback.
        LoginManager.notifyLoginResult(activity, callBack, -1);
    }
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Taken before the login screen opens, so getLoginTime gives the start of the attempt.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst=true;
        // The login result arrives later through NubiaLoginCallback, not from this method.
        GameSdk.openLoginActivity(activity,new NubiaLoginCallback(this,activity));
    }

    @Override
    public String getChargeOrder(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void pay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // One timestamp is used both inside the signature and as data_timestamp, so the two match.
        String time = System.currentTimeMillis()+"";
        Map<String,String> request = new HashMap<String, String>();
        request.put("token_id", GameSdk.getSessionId());
        request.put("uid", GameSdk.getLoginUid());
        request.put("app_id",appId+"");
        request.put("app_key",appKey);
        // Integer division by 100 drops the remainder: an amount of 1999 becomes "19"; amount and
        // price carry the same value.
        request.put("amount",String.valueOf(chargeInfo.getAmount()/100));
        request.put("price",String.valueOf(chargeInfo.getAmount()/100));
        request.put("number", "1");
        request.put("product_name",chargeInfo.getProductName());
        request.put("product_des", chargeInfo.getDes());
        request.put("product_id", "01");
        request.put("product_unit","个");
        request.put("cp_order_id",chargeInfo.getOrderId());
        // Signed with number fixed at "1" and appSecret as key; the signed values match the fields
        // put into the request, including data_timestamp.
        request.put("cp_order_sign",createPaySign(chargeInfo.getOrderId(),chargeInfo.getProductName(),"1",String.valueOf(chargeInfo.getAmount()/100),
                GameSdk.getLoginUid(),appId+"",chargeInfo.getDes(),time,appSecret));
        request.put("channel_dis", "1");
        request.put("data_timestamp", time);
        request.put("game_id", GameSdk.getLoginGameId());
        // The cast holds because the map was created as a HashMap.
        GameSdk.doPay(activity,   (HashMap) request, new NubiaPayCallback(this,activity));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Reports only once a login uid is stored, on a new thread.
        if(!TextUtils.isEmpty(loginUid)){
            new Thread(new NubiaLoginReportTask(this,activity,extendData)).start();
        }
    }

}
