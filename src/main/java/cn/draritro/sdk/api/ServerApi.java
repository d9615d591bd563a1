/*
 * Wraps the SDK's account, config and content requests in one pattern. Each method fills a
 * JSONObject with its own fields plus addCommonParams, then encrypts it with a key derived from
 * the current Unix second. The ciphertext goes out as "p", beside the clear "ts" and the "ct"/"ac"
 * route values, through buildUrl and openPostStream. Most methods return the raw reply text;
 * fetchGonglue, fetchTweets, getPackages and getLoginDevices instead pass it through
 * parseJsonData, which rebuilds a key from the reply's data.ts and decrypts data.d. The static
 * userId, refreshed by getInstance from KkkService.session, feeds every "user_id" except in
 * fetchGonglue and fetchTweets, and each request method returns null on failure.
 */
package cn.draritro.sdk.api;

import android.content.Context;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.util.CipherUtil;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.Md5Util;
import cn.draritro.sdk.util.StringUtil2;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与服务器交互的API
 */
public class ServerApi extends SdkApi{

    /**
     * Single shared instance, created lazily by getInstance; it is package-private, so classes in
     * this package can read or replace it directly.
     */
    static ServerApi instance;

    /**
     * Static, so every ServerApi object sends the same id; it stays 0 until getInstance runs while
     * KkkService.session is non-null.
     */
    private static int userId;

    /**
     * Public, so callers can build extra instances that bypass getInstance; those still share the
     * static userId. The inherited context field is assigned again after the super constructor has
     * received it.
     */
    public ServerApi(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only the first call's Context is kept; later calls return the existing instance and ignore
     * their argument. The session check runs on every call, so calling getInstance right before a
     * request is what brings userId up to date.
     */
    public static ServerApi getInstance(Context context) {
        if (instance == null) {
            instance = new ServerApi(context);
        }
        // When the session is null, the previous userId is kept, so requests still carry the last
        // id after the session is cleared.
        if(KkkService.session != null) {//Session不为空时同步用户ID
            userId = KkkService.session.sessionId;
        }

        return instance;
    }

    /**
     * 用户充值限额请求
     * @return
     */
    public String fetchChargeLimit(int limit){
        // Sends the user id and the requested count, and returns the server's reply text as
        // received, neither parsed nor decrypted; callers parse it themselves.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("count", limit);
            // The common fields go into the same object as the call's own fields, so they are
            // encrypted along with them.
            addCommonParams(jsonObject);
            // Unix time in whole seconds: for example, 1,700,000,000,123 ms becomes 1700000000 and
            // is sent as ts "1700000000"; the appended empty string changes nothing.
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            // The MD5 string of ts is concatenated with itself before sampleChars builds the key
            // from it, so the key depends only on ts; parseJsonData derives its key the same way
            // from the reply's ts.
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            // Only the JSON body is encrypted; ct, ac and ts travel in the clear next to "p". ts
            // is sent from the same ts_str that produced the key, so the two always match.
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            // This call routes to user/charge_limit, which differs from getChargeLimit's
            // cfg/charge_limit.
            params.put("ct", "user");
            params.put("ac", "charge_limit");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("charge_limit url = " + url);
            InputStream inputStream = openPostStream(url, null);
            // A null stream leaves result null, the same value a thrown exception produces, so
            // callers cannot tell the two apart.
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("charge_limit result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            // Any Exception, whether from building the JSON, encryption or I/O, is printed and
            // swallowed, and the method then returns null.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取攻略
     * @return
     */
    public String fetchGonglue(int page, int type){
        // Unlike fetchChargeLimit, the reply goes through parseJsonData. The result is therefore
        // the decrypted data.d string, or null when the reply has no data object or cannot be
        // decrypted.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("type", type);
            // Reads KkkService.session directly rather than the static userId; with no session
            // this throws NullPointerException, which the catch below turns into a null result.
            jsonObject.put("user_id", KkkService.session.sessionId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            // Only ct is set here; no ac parameter is sent.
            params.put("ct", "gonglue");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("gonglue url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("gonglue result = " + jsData);
                // A reply without a data object yields null here even when the server did answer.
                result = parseJsonData(jsData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 修改密码
     * @param mode
     * @param newpassword
     * @param oldpassword
     * @param code
     * @param code_sign
     * @param code_timeout
     * @return
     */
    public String updatePassword(int mode,String newpassword,String oldpassword,String code,String code_sign,String code_timeout){
        // Mode selects the body. 0 sends the new and old password; 1 sends the new password with
        // code, code_sign and code_timeout; 2 or any other value sends only user_id and mode.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("mode", mode);
            if(mode == 0) {//旧密码修改
                jsonObject.put("new_password", newpassword);
                jsonObject.put("old_password",oldpassword);
            } else if(mode == 1) {//验证码修改
                jsonObject.put("new_password", newpassword);
                jsonObject.put("code",code);
                jsonObject.put("code_sign",code_sign);
                jsonObject.put("code_timeout",code_timeout);
            } else if(mode == 2) {
            }
            // Common parameters are added after the mode-specific fields, whatever the mode.
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "password");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("updatePassword url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("updatePassword result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 发送验证码
     * @param phone
     * @return
     */
    public String sendCode(String phone,int pos){
        // Sends no user_id, so it does not depend on userId or the session; pos is passed through
        // as given.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("pos", pos);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "send_code");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("send_code url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("send_code result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 提交实名认证
     * @param realName
     * @param idNumber
     * @param pos
     * @return
     */
    public String submitRealName(String realName,String idNumber,int pos){
        // Sends user_id, real name, ID number and pos in the encrypted body, and returns the raw
        // reply.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("real_name", realName);
            jsonObject.put("id_number", idNumber);
            jsonObject.put("pos",pos);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "real_name");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("real_name url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("real_name result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     *绑定手机
     * @param phone
     * @param code
     * @param code_sign
     * @param code_timeout
     * @return
     */
    public String bindPhone(String phone,String code,String code_sign,String code_timeout){
        // Passes the verification fields through unchanged as strings, beside the phone and the
        // static userId, and returns the raw reply.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("code_sign", code_sign);
            jsonObject.put("code_timeout", code_timeout);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "bind_phone");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("bind_phone url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("bind_phone result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 设置个人信息
     * @param province
     * @param city
     * @param birthday
     * @param sex
     * @param occupation
     * @return
     */
    public String updateInfo(String province,String city,String birthday,String sex,String occupation){
        // Every profile field, including birthday and sex, is a String placed in the body
        // unchanged; nothing here validates them.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("birthday", birthday);
            jsonObject.put("sex", sex);
            jsonObject.put("occupation", occupation);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "update_info");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("update_info url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("update_info result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     *获取动态
     * @param page
     * @return
     */
    public String fetchTweets(int page){
        // Like fetchGonglue, it reads the session id directly and decrypts the reply with
        // parseJsonData, here under ct "tweet" with only a page number.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("user_id", KkkService.session.sessionId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "tweet");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("tweet url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("tweet result = " + jsData);
                result = parseJsonData(jsData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     *解绑手机
     * @param phone
     * @param code
     * @param code_sign
     * @param code_timeout
     * @return
     */
    public String unbindPhone(String phone,String code,String code_sign,String code_timeout){
        // Same body as bindPhone; only ac differs ("unbind_phone").
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("phone", phone);
            jsonObject.put("code", code);
            jsonObject.put("code_sign", code_sign);
            jsonObject.put("code_timeout", code_timeout);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "unbind_phone");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("unbindPhone url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("unbindPhone result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     *解绑邮箱
     * @return
     */
    public String unbindMail(){
        // The body holds only user_id and the common parameters.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "unbind_mail");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("unbind_mail url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("unbind_mail result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 绑定邮箱
     * @param mail
     * @return
     */
    public String bindMail(String mail){
        // The address is sent under the key "email".
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("email", mail);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "bind_mail");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("bind_mail url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("bind_mail result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取用户信息
     * @return
     */
    public String getUserInfo(){
        // Returns the raw reply for the static userId, so the result depends on getInstance having
        // synced it from the session.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "user_info");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("user_info url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("user_info result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 领取礼包
     * @return
     */
    public String receivePackage(String packageId){
        // package_id is sent as a string while user_id is an int.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package_id",packageId);
            jsonObject.put("user_id",userId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "package");
            params.put("ac", "receive");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("package receive url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("package receive result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取大区列表
     * @return
     */
    public String getZone(){
        // Sends no user fields, so it does not depend on userId; it returns the raw cfg/zone
        // reply.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "cfg");
            params.put("ac", "zone");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("zone url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("zone result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /* 解析并解密返回的json数据 */
    public String parseJsonData(String jsonData) {
        // Expects a top-level object whose "data" object holds the ciphertext in "d" and a
        // timestamp in "ts"; it returns null when "data" is absent.
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonData);


            if (jsonObject.has("data")) {
                // d is read first, so a non-object data or a missing d throws JSONException, which
                // is logged, and the method returns null.
                String data = jsonObject.getJSONObject("data").getString("d");

                // Fetches the same data object again to read its ts.
                JSONObject data2 = jsonObject.getJSONObject("data");
                String key = data2.getString("ts");
                // Derives the key exactly as the request methods do (MD5 of ts, concatenated with
                // itself, then sampleChars), so the reply's ts, not the request's, decides the
                // key.
                key = Md5Util.md5(key);
                key = StringUtil2.sampleChars(key + key);

                // Any failure inside decrypt that is not a JSONException falls to the Throwable
                // clause below, leaving result null without logging.
                result = CipherUtil.decrypt(data, key);


                Logger.d("parseJsonData = " + result + "");
            }

        } catch (JSONException e) {
            Logger.d("parseJsonData exception ");
            e.printStackTrace();
        } catch (Throwable e) {
            // 其他异常忽略，返回null
        }
        // null covers every failure path here, so callers of the decrypting methods must check for
        // it.
        return result;
    }

    /**
     *获取职业列表
     * @return
     */
    public String getOccupations(){
        // Requests cfg/occupation with no user fields and returns the raw reply.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "cfg");
            params.put("ac", "occupation");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("occupation url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("occupation result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取充值限额
     * @return
     */
    public String getChargeLimit(){
        // Reads the limit under cfg/charge_limit with only user_id, whereas fetchChargeLimit also
        // sends a count under user/charge_limit; both return raw text.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "cfg");
            params.put("ac", "charge_limit");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("get_charge_limit url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("get_charge_limit result = " + jsData);
                result = jsData;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取礼包列表
     * @return
     */
    public String getPackages(){
        // Sends no user_id, then decrypts the reply through parseJsonData.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "package");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("package url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("package result = " + jsData);
                // null here can mean no stream, no data object, or a decryption failure.
                result = parseJsonData(jsData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取登录设备列表
     * @return
     */
    public String getLoginDevices(){
        // Sends the static userId, unlike fetchGonglue and fetchTweets, yet decrypts the reply
        // with parseJsonData as they do.
        String result = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            addCommonParams(jsonObject);
            long time = System.currentTimeMillis() / 1000;
            String ts_str = String.valueOf(time) + "";
            String md5TS = Md5Util.md5(ts_str);
            String key = StringUtil2.sampleChars(md5TS + md5TS);
            String jsonString = jsonObject.toString();
            String p = CipherUtil.encrypt(jsonString, key);
            HashMap<String, String> params = new HashMap<>();
            params.put("ct", "user");
            params.put("ac", "login_device");
            params.put("ts", ts_str);
            params.put("p", p);
            String url = buildUrl(params);
            Logger.d("login_device url = " + url);
            InputStream inputStream = openPostStream(url, null);
            if (inputStream != null) {
                String jsData = readStream(inputStream);
                Logger.d("login_device result = " + jsData);
                // The decrypted data.d string is returned, not the reply envelope.
                result = parseJsonData(jsData);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
