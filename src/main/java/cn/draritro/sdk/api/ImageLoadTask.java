/*
 * Resolves a bitmap for a URL off the UI thread and sends it, together with its ImageView, to a
 * Handler. It first checks the client's extraParams cache and otherwise loads and caches the
 * bitmap, using the same what codes as the default-image task.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {
    final ImageView imageView;
    final String url;
    final SdkApi client;
    final Handler handler;

    ImageLoadTask(SdkApi client, String url, ImageView imageView, Handler handler) {
        this.client = client;
        this.url = url;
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
        bundle.putString("url", this.url);
        // Hit: what 2, and the bundle carries the url but no bitmap.
        if (this.client.extraParams != null && this.client.extraParams.containsKey(this.url)) {
            bitmap = (Bitmap) this.client.extraParams.get(this.url);
            msg.what = 2;
        }

        // Miss or a cached null: reload, mark what 1 and put the bitmap under bitmap; a null
        // result is not posted.
        if (bitmap == null) {
            bitmap = this.client.loadBitmap(this.url);
            msg.what = 1;
            bundle.putParcelable("bitmap", bitmap);
            this.client.extraParams.put(this.url, bitmap);
        }

        if (bitmap != null) {
            msg.setData(bundle);
            msg.obj = this.imageView;
            this.handler.sendMessage(msg);
        }

        Looper.myLooper().quit();
        Looper.loop();
    }
}
