/*
 * Applies a bitmap to the ImageView in Message.obj on the handler's thread. Code 1 carries the
 * bitmap in the data bundle. Code 2 names a url, and the bitmap for that url is looked up in the
 * client's extraParams map.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageHandler extends Handler {
    final SdkApi client;

    ImageHandler(SdkApi client) {
        this.client = client;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            msg.getData().getString("url");
            Bitmap bitmap = (Bitmap) msg.getData().getParcelable("bitmap");
            ImageView imageView = (ImageView) msg.obj;
            imageView.setImageBitmap(bitmap);
        } else if (msg.what == 2) {
            String url = msg.getData().getString("url");
            ImageView imageView = (ImageView) msg.obj;
            // If that url has no entry, the image is left as it was.
            if (client.extraParams.containsKey(url)) {
                Bitmap bitmap = (Bitmap) client.extraParams.get(url);
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
