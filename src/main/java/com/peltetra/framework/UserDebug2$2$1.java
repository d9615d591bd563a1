package com.peltetra.framework;

class UserDebug2$2$1 implements ILoginCallback {
	final UserDebug2$2 parent;
	UserDebug2$2$1(UserDebug2$2 o){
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
