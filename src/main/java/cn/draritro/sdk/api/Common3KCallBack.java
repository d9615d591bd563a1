package cn.draritro.sdk.api;

/**
 * 公用回调: 实名完成时返回用户年龄
 */
public interface Common3KCallBack {
    void realNameOnFinish(int age);
}
