package com.peltetra.framework;

class UserDebug2InitCallback implements ILoginCallback {
	final UserDebug2Init parent;
	UserDebug2InitCallback(UserDebug2Init o){
		parent=o;
	}
	@Override
	public void onSuccessed(int ret, String msg) {
		//int ret：0代表成功
		//String msg: 失败时错误信息 此值可不用处理
		parent.debug.actionResult(0, msg);
	}
	@Override
	public void onFailed(int ret, String msg) {
		//int ret：1代表失败
		//String msg: 失败时错误信息 此值可不用处理
		parent.debug.actionResult(1, msg);
	}
}
