package cn.draritro.sdk.download;

import android.content.Context;

import cn.draritro.sdk.util.StorageHelper;

/**
 * 立即下载的任务的默认监听: 安装包下载完成后交给安装程序
 */
class DefaultDownloadListener implements DownloadListener2 {
	final Context context;

	DefaultDownloadListener(Context context) {
		this.context = context;
	}

	@Override
	public void onProgress(DownloadJob job, long bytes) {
	}

	@Override
	public void onStateChanged(DownloadJob job, int state) {
		if (state == DownloadJob.STATE_DOWNLOAD_FINISHED && job.getFile().getName().endsWith(".apk")) {
			StorageHelper.installApk(context, job.getFile());
		}
	}
}
