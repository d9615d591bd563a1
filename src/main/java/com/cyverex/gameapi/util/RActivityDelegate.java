/*
 * Declares methods matching an Activity's lifecycle, result and state-saving callbacks, so an
 * implementer can mirror an activity's events.
 */
package com.cyverex.gameapi.util;

import android.content.Intent;
import android.os.Bundle;

/**
 * activity 代理
 */
public interface RActivityDelegate {

	public void onActivityResult(int requestCode, int resultCode,
			Intent data);

	public void onStart();

	public void onResume();

	public void onStop();

	public void onDestroy();

	public void onSaveInstanceState(Bundle outState);

	public void onCreate(Bundle savedInstanceState);
}
