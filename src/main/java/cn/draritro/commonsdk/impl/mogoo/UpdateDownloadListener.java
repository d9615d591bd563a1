/*
 * Receives the update-download events that the login callback starts after a successful Yayawan
 * login, and only prints each event to standard output.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.yayawan.sdk.callback.YayaWanUpdateCallback;

import java.io.File;

class UpdateDownloadListener implements YayaWanUpdateCallback {

	final YayawanLoginCallback loginCallback;
	UpdateDownloadListener(YayawanLoginCallback yayawanLoginCallback){
		this.loginCallback=yayawanLoginCallback;
	}
	@Override
	public void onCancel() {
		System.out.println("退出下载");
	}

	@Override
	public void onStart() {
		System.out.println("开始下载");
	}

	@Override
	public void onSuccess(File file) {
		// String concatenation appends the File's toString form to the message.
		System.out.println("下载成功"+file);
	}

}
