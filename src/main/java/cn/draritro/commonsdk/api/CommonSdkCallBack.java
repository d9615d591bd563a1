package cn.draritro.commonsdk.api;

/**
 * 渠道SDK把结果交回游戏的回调，code 0 为成功
 */
public interface CommonSdkCallBack {

	void initOnFinish(String msg, int code);

	void loginOnFinish(String data, int code);

	void ReloginOnFinish(String data, int code);

	void logoutOnFinish(String data, int code);

	void chargeOnFinish(String data, int code);

	void exitViewOnFinish(String data, int code);

	void getAdultOnFinish(String data, int code);

	void realNameOnFinish(int code);

	/** CommonSdkManger的状态码（INIT_SDK_SUCCESS等），在对应的xxxOnFinish之后 */
	default void onBack(int code) {
	}
}
