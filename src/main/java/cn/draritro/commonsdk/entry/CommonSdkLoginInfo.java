package cn.draritro.commonsdk.entry;

/**
 * 登录参数（调用方目前都传null）
 */
public class CommonSdkLoginInfo {
}
