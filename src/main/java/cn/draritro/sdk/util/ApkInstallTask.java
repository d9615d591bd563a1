/*
 * Makes sure the install directory exists, then installs the APK with Utils.installBySelf and
 * sends empty message 0 to the handler. If the directory can't be created, it shows a toast asking
 * the user to check that the SD card is mounted and sends nothing.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.os.Handler;

import java.io.File;

final class ApkInstallTask implements Runnable {
	final File installDir;
	final Activity activity;
	final File apkFile;
	final Handler handler;

	ApkInstallTask(File installDir, Activity activity, File apkFile,
			Handler handler) {
		this.installDir = installDir;
		this.activity = activity;
		this.apkFile = apkFile;
		this.handler = handler;
	}

	@Override
	public void run() {
		// An existing path that is not a file counts as the directory; otherwise mkdirs must
		// succeed.
		if (installDir.exists() && !installDir.isFile()) {
			Utils.installBySelf(activity, apkFile);
			handler.sendEmptyMessage(0);
		} else if (installDir.mkdirs()) {
			Utils.installBySelf(activity, apkFile);
			handler.sendEmptyMessage(0);
		} else {
			Utils.toastInfo(activity, "请检测您的sd卡是否挂载！~");
		}
	}
}
