package cn.draritro.sdk.api;

/**
 * 初始化回调: code 0 成功, 其他失败
 */
public interface InitCallBack {
    void callback(int code, String msg);
}
