/*
 * Bound service that owns at most one FloatView3 floating ball and forwards show, hide, red-dot
 * and pause calls to it. Each call is ignored while no ball exists. create must run first and
 * builds the ball only once. release, also run on destroy, tears the ball down so that a later
 * create builds a new one.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FlyingBallService extends Service {
	private FloatView3 floatBall = null;
	
	public FlyingBallService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder wrapping this service.
		return new FlyingBallBinder(this);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		release();
	}

	public void show() {
		if (floatBall != null) {
			floatBall.dismiss2();
		}
	}
	
	public void create(Activity activity) {		 
		if (floatBall == null) {
			floatBall = new FloatView3(activity);
		}		
	}
	
	public void updateRedDots(boolean hasTweetDot, boolean hasPackageDot) {
		if (floatBall != null) {
			floatBall.onRedDotUpdate(hasTweetDot, hasPackageDot);
		}
	}
	
	public void hide() {
		if (floatBall != null) {
			floatBall.hide();
		}
	}
	
	public void bindActivity(Activity activity) {
		if (floatBall != null) {
			floatBall.show(activity);
		}
	}

	/**
	 * 释放掉资源
	 */
	public void release() {
		if (floatBall != null) {
			floatBall.destroy();
			floatBall = null;
		}
	}
	
	public void pause() {
		if (floatBall != null) {
			floatBall.hideDot();
		}
	}
}
