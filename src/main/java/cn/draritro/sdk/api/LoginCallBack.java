package cn.draritro.sdk.api;

/**
 * 登录回调: code 0 成功, 返回 uid, 时间戳和签名
 */
public interface LoginCallBack {
    void callback(int code, String uid, String timestamp, String sign, String msg);
}
