package cn.draritro.sdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息: 登录/注册返回的数据 (解密后的 JSON), 以及账号中心显示的资料
 */
public class UserInfo2 {
    private int sessionId;
    private String userId;
    private String userName;
    private String password;
    private String sign;
    private String timestamp;
    private String mobile;
    private String email;
    private String avatar;
    private int realNameStatus;
    private int regType;
    private int loginCount;
    private int vipLevel;
    private int channelId;
    private int limit;
    private int rechargeLimitState;

    public String birthday;
    public String sex;
    public String occupation;
    public String province;
    public String city;

    public static UserInfo2 parse(String json) {
        UserInfo2 info = new UserInfo2();
        try {
            JSONObject obj = new JSONObject(json);
            info.sessionId = obj.getInt("session_id");
            info.userId = obj.getString("user_id");
            info.userName = obj.getString("user_name");
            info.password = obj.optString("password");
            info.sign = obj.getString("sign");
            info.timestamp = obj.getString("timestamp");
            info.mobile = obj.optString("mobile");
            info.avatar = obj.optString("avatar");
            info.regType = obj.optInt("reg_type");
            info.loginCount = obj.optInt("login_count");
            info.vipLevel = obj.optInt("vip_level");
            info.channelId = obj.optInt("age");
            info.limit = obj.optInt("charge_limit");
            info.rechargeLimitState = obj.optInt("charge_limit_state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getRegType() {
        return regType;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getRechargeLimitState() {
        return rechargeLimitState;
    }

    public void setRechargeLimitState(int rechargeLimitState) {
        this.rechargeLimitState = rechargeLimitState;
    }
}
