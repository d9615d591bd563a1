/*
 * Callback contract reporting a job's byte progress and its integer state changes.
 */
package cn.draritro.sdk.download;

public interface DownloadListener2 {
	public void onProgress(DownloadJob job, long bytes);
	public void onStateChanged(DownloadJob job, int state);
}
