/*
 * Fetches the bitmap for a click URL off the main thread and hands it to a Handler, with the
 * target ImageView as msg.obj. A bitmap already in the client's extraParams map is reused;
 * otherwise it is loaded through the client and stored there.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

class ClickImageTask implements Runnable {
    final ImageView imageView;
    final String clickUrl;
    final SdkApi client;
    final Handler handler;

    ClickImageTask(SdkApi client, String url, ImageView imageView, Handler handler) {
        this.client = client;
        this.clickUrl = url;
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
        bundle.putString("clickUrl", this.clickUrl);
        // A cache hit sends what 4 with only the URL in the bundle; a key mapped to null still
        // falls through to a fresh load.
        if (this.client.extraParams != null && this.client.extraParams.containsKey(this.clickUrl)) {
            bitmap = (Bitmap) this.client.extraParams.get(this.clickUrl);
            msg.what = 4;
        }

        // On a miss, what 3 and the clickBitmap entry mark a newly loaded bitmap; if loading
        // returns null, nothing is sent.
        if (bitmap == null) {
            bitmap = this.client.loadBitmap(this.clickUrl);
            msg.what = 3;
            bundle.putParcelable("clickBitmap", bitmap);
            this.client.extraParams.put(this.clickUrl, bitmap);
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
