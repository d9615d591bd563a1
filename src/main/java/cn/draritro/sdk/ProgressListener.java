/*
 * Download listener that copies a DownloadJob's progress into the parent UpdateClickListener's
 * dialog and closes that dialog when progress reaches 100.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.download.DownloadJob;
import cn.draritro.sdk.download.DownloadListener2;

class ProgressListener implements DownloadListener2 {

    final UpdateClickListener parent;

    ProgressListener(UpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStateChanged(DownloadJob job, int oldState) {

    }

    @Override
    public void onProgress(DownloadJob job, long byteCount) {
        parent.dialog.setProgress(job.getProgress());
        // The dialog is cancelled only while it is showing, so repeated reports of 100 do nothing
        // further.
        if (job.getProgress() == 100) {
            if (parent.dialog != null && parent.dialog.isShowing()) {
                parent.dialog.cancel();
            }
        }
    }
}
