/*
 * Loads the default image for a URL on a worker thread and posts it to a Handler along with the
 * ImageView it belongs to. The client's extraParams map acts as a cache keyed by URL: hits are
 * reused, and misses are loaded through the client and then cached.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

class DefaultImageTask implements Runnable {
    final ImageView imageView;
    final String defaultUrl;
    final SdkApi client;
    final Handler handler;

    DefaultImageTask(SdkApi client, String url, ImageView imageView, Handler handler) {
        this.client = client;
        this.defaultUrl = url;
        this.imageView = imageView;
        this.handler = handler;
    }

    public void run() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        Bitmap bitmap = null;
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("defaultUrl", this.defaultUrl);
        // A cached bitmap is sent as what 2, and the bundle holds only defaultUrl.
        if (this.client.extraParams != null && this.client.extraParams.containsKey(this.defaultUrl)) {
            bitmap = (Bitmap) this.client.extraParams.get(this.defaultUrl);
            msg.what = 2;
        }

        // A fresh load is sent as what 1, with the bitmap under defaultBitmap; a null load sends
        // no message.
        if (bitmap == null) {
            bitmap = this.client.loadBitmap(this.defaultUrl);
            msg.what = 1;
            bundle.putParcelable("defaultBitmap", bitmap);
            this.client.extraParams.put(this.defaultUrl, bitmap);
        }

        if (bitmap != null) {
            msg.setData(bundle);
            msg.obj = this.imageView;
            this.handler.sendMessage(msg);
        }

        // The looper was never started, so after quit, loop returns at once and the thread can
        // finish.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
