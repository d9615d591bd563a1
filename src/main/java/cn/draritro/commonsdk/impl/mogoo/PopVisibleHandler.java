/*
 * A Handler for AnzhiSdkImpl: every message, whatever its content, makes the Anzhi SDK show its
 * floating popup on the owner's current activity.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.anzhi.sdk.middle.manage.AnzhiSDK;

class PopVisibleHandler extends Handler {
	final AnzhiSdkImpl owner;

	PopVisibleHandler(AnzhiSdkImpl owner) {

		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// The owner's sdk and activity are read when the message is handled, so init must have run
		// by then.
		owner.sdk.setPopVisible(owner.activity, true);
	}
}
