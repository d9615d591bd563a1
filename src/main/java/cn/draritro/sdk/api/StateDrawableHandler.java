/*
 * Builds a pressed/normal image from two bitmaps that arrive in separate messages, in any order.
 * Codes 1 and 3 carry the default and click bitmaps directly in the data bundle. Codes 2 and 4
 * name a url to look up in the client's extraParams map. The bitmaps are kept in fields between
 * messages, and the ImageView comes from the message that completes the pair.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.draritro.sdk.util.Utils;

class StateDrawableHandler extends Handler {
    /**
     * Each of these fields keeps whichever bitmap arrived first until its partner arrives.
     */
    Bitmap defaultBitmap;
    Bitmap clickBitmap;
    final SdkApi client;

    StateDrawableHandler(SdkApi client) {
        this.client = client;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.defaultBitmap = (Bitmap) msg.getData().getParcelable("defaultBitmap");
        } else if (msg.what == 2) {
            String defaultUrl = msg.getData().getString("defaultUrl");
            // If the url has no entry, the field stays as it was, and the drawable waits for a
            // later message.
            if (this.client.extraParams.containsKey(defaultUrl)) {
                this.defaultBitmap = (Bitmap) this.client.extraParams.get(defaultUrl);
            }
        } else if (msg.what == 3) {
            this.clickBitmap = (Bitmap) msg.getData().getParcelable("clickBitmap");
        } else if (msg.what == 4) {
            String clickUrl = msg.getData().getString("clickUrl");
            if (this.client.extraParams.containsKey(clickUrl)) {
                this.clickBitmap = (Bitmap) this.client.extraParams.get(clickUrl);
            }
        }

        // both states loaded: build the pressed/normal drawable
        if (this.defaultBitmap != null && this.clickBitmap != null) {
            // Once both bitmaps are set, every later message rebuilds the drawable and applies it
            // again to that message's view.
            ImageView imageView = (ImageView) msg.obj;
            Drawable drawable = Utils.getStateListDrawable(this.client.context, this.defaultBitmap, this.clickBitmap);
            imageView.setImageDrawable(drawable);
        }

    }
}
