/*
 * Builds an untitled notice dialog with a transparent background from the "kkk_notice_ad" layout.
 * Its close image dismisses the dialog through NoticeAdCloseListener. Clicking the ad image passes
 * the dialog, context and link URL to OpenLinkClickListener. The ad picture is loaded into that
 * image through SdkApi.
 */
package cn.draritro.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.draritro.sdk.api.SdkApi;

class NoticeAdDialog extends Dialog {
    public NoticeAdDialog(Context context, String adImageUrl, String adLinkUrl, String adText) {
        super(context);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run before setContentView at the end, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(
                ResourceUtil.getResourceId(context, "layout", "kkk_notice_ad"), null);

        ((ImageView) contentView.findViewById(ResourceUtil.getResourceId(context, "id",
                "kkk_notice_ad_close"))).setOnClickListener(new NoticeAdCloseListener(this));

        ImageView adImage = (ImageView) contentView.findViewById(ResourceUtil.getResourceId(context, "id",
                "kkk_notice_ad_img"));
        adImage.setOnClickListener(
                new OpenLinkClickListener(this, context, adLinkUrl));
        // Any exception while starting the image load is printed and swallowed, so the dialog
        // still gets its content view, just without the picture.
        try {
            SdkApi.getInstance(context).loadImage(adImageUrl, adImage);
        } catch (Exception e) {
            e.printStackTrace();

        }

        setContentView(contentView);
    }
}
