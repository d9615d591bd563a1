/*
 * Binder that carries the service instance, so a client in the same process can call it directly
 * through getService.
 */
package cn.draritro.sdk.ui.floatview;

import android.os.Binder;

/**
 * 服务绑定类：用于将服务进行绑定
 */
public class FlyingBallBinder extends Binder {

	final FlyingBallService service;

	public FlyingBallBinder(FlyingBallService service) {
		this.service = service;
	}

	/**
	 * 获取绑定的service
	 */
	FlyingBallService getService() {
		return service;
	}
}
