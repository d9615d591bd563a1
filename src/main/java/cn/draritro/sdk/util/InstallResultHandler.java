/*
 * Every message, whatever its what value, triggers StorageHelper.installApk for the stored
 * activity and APK. It runs on the Looper of the thread that created this handler.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class InstallResultHandler extends Handler {
	final Activity activity;
	final File apkFile;

	InstallResultHandler(Activity activity, File apkFile) {
		this.activity = activity;
		this.apkFile = apkFile;
	}

	@Override
	public void handleMessage(Message msg) {

		StorageHelper.installApk(activity, apkFile);
		super.handleMessage(msg);
	}
}
