/*
 * Builds an untitled dialog with a transparent background from the "kkk_loading" layout, which is
 * looked up by name at runtime. It keeps that layout's message text view and the frame animation
 * of its image view. Callers set the text with setMessage and toggle the animation with
 * startAnimation and stopAnimation. Both toggles check the running state first, so a repeated
 * start or stop does nothing.
 */
package cn.draritro.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

class LoadingDialog extends Dialog {
    private TextView messageView;

    private AnimationDrawable loadingAnimation;

    public LoadingDialog(Context context) {
        super(context);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0.8f);// 黑暗度

        // Must come before setContentView, because the platform rejects window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(context);

        int resourceId = ResourceUtil.getResourceId(context, "layout", "kkk_loading");
        View contentView = inflater.inflate(resourceId, null);

        messageView = (TextView) contentView
                .findViewById(ResourceUtil.getResourceId(context, "id", "kkk_loading_message"));
        // The cast assumes the image view's drawable is an AnimationDrawable, and any other
        // drawable type throws ClassCastException here. A null drawable is kept as null, which the
        // null checks in the start and stop methods allow.
        loadingAnimation = (AnimationDrawable) ((ImageView) contentView.findViewById(ResourceUtil
                .getResourceId(context, "id", "kkk_loading_img"))).getDrawable();

        setContentView(contentView);
    }

    void startAnimation() {
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    void setMessage(String message) {
        messageView.setText(message);
    }

    void stopAnimation() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }
}
