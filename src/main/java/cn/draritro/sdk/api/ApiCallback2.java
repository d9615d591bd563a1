package cn.draritro.sdk.api;

/**
 * 服务器请求的回调, 参数为服务器返回的原始数据 (网络异常时为空串)
 */
public interface ApiCallback2 {
    void onResult(String response);
}
