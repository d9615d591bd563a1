/*
 * Handles the update dialog's button. It swaps the button for the progress bar, then starts an
 * immediate download of the configured charge app into the chosen file, with a ProgressListener
 * tied back to this listener.
 */
package cn.draritro.sdk;

import android.view.View;

import cn.draritro.sdk.download.DownloadJob;
import cn.draritro.sdk.entry.SdkConfig2;
import cn.draritro.sdk.ui.UpdateDialog;

import java.io.File;

class UpdateClickListener implements View.OnClickListener {
    final SdkCore sdk;
    final UpdateDialog dialog;
    final SdkConfig2 info;
    final File apkFile;

    UpdateClickListener(SdkCore sdk, UpdateDialog dialog, SdkConfig2 info, File apkFile) {
        this.sdk = sdk;
        this.dialog = dialog;
        this.info = info;
        this.apkFile = apkFile;
    }

    @Override
    public void onClick(View v) {
        dialog.button.setVisibility(View.GONE);
        dialog.progressBar.setVisibility(View.VISIBLE);
        // Uses the activity stored by SdkCore.init and the payConfig download URL.
        DownloadJob job = new DownloadJob(sdk.activity, info.payConfig.downloadUrl, apkFile, 0);
        job.setPolicy(DownloadJob.POLICY_IMMEDIATE);
        job.setName("3k游戏快捷支付");
        job.addListener(new ProgressListener(UpdateClickListener.this));
        job.start();
    }
}
