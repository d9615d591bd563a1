/*
 * Callback that DownloadManager.notifyListeners invokes, passing the manager itself.
 */
package cn.draritro.sdk.download;

public interface ManagerListener {

	public void onManagerUpdated(DownloadManager manager);
}
