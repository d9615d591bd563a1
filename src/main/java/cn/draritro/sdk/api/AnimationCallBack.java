package cn.draritro.sdk.api;

/**
 * 开屏动画结束回调
 */
public interface AnimationCallBack {
    void onFinish();
}
