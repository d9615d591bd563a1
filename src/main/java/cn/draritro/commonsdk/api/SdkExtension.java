package cn.draritro.commonsdk.api;

import android.app.Activity;
import android.content.Intent;

/**
 * 需要Activity生命周期的渠道SDK另外实现的接口
 */
public interface SdkExtension {

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Activity activity, Intent intent);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);
}
