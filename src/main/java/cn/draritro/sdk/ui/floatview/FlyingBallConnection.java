/*
 * Bind callbacks for FloatController: on connect, stores the service and calls its create with the
 * controller's saved activity; on disconnect, clears the reference so the controller's forwarding
 * calls stop.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 浮窗管理器中使用的服务连接，用于连接绑定服务的回调。连接成功，断开成功！
 */
class FlyingBallConnection implements ServiceConnection {

	final FloatController manager;

	FlyingBallConnection(FloatController manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast requires the service to return a FlyingBallBinder when bound.
		this.manager.service = ((FlyingBallBinder) service).getService();
		this.manager.service.create(this.manager.activity);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		this.manager.service = null;
	}
}
