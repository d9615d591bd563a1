/*
 * Copies assets/kkk_res/<target file name> to the target file only when that file is missing, then
 * signals the handler with message 0. The stream copy runs on whatever thread executes this
 * Runnable, and I/O errors are printed, not rethrown.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 若目标文件不存在，则从 assets 的 kkk_res 目录中复制出来，然后通知 handler。
 */
final class AssetExtractTask implements Runnable {
	final File targetFile;
	final Activity activity;
	final Handler handler;

	AssetExtractTask(File targetFile, Activity activity, Handler handler) {
		this.targetFile = targetFile;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		// An existing file is kept as it is, whatever its contents.
		if (!targetFile.exists()) {
			try {
				targetFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				InputStream is = activity.getAssets().open(
						"kkk_res/" + targetFile.getName());
				FileOutputStream fos = new FileOutputStream(targetFile);
				// Copies in 1024-byte chunks until read returns -1.
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				fos.flush();
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Sent whether or not the copy succeeded, so the receiver can't tell a failure from a
		// success.
		handler.sendEmptyMessage(0);
	}
}
