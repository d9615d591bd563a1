package com.peltetra.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 插件注册的Activity生命周期回调，由PluginWrapper转发。
 */
public interface IActivityCallback {
	public void onCreate(Bundle savedInstanceState);

	public void onStart();

	public void onResume();

	public void onRestart();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void onNewIntent(Intent intent);

	public void onWindowFocusChanged(boolean hasFocus);

	public void onSaveInstanceState(Bundle outState);

	public void onConfigurationChanged(Configuration newConfig);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onBackPressed();
}
