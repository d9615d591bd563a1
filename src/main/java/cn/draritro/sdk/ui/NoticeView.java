/*
 * Shows a notification on/off toggle whose value is stored through DeviceInfo. Init inflates a
 * layout found by name, routes clicks from the button and its container to this view, loads both
 * images, then reads the stored state and applies it. Each click flips the state, and
 * refreshBindView swaps the image and writes the value back, so image and stored value stay in
 * step.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.draritro.sdk.util.DeviceInfo;

/**
 * 通知开关视图
 */
public class NoticeView extends RelativeLayout implements View.OnClickListener {

    /**
     * Current on/off value, kept equal to what was last written through DeviceInfo.
     */
    boolean state;
    ImageButton noticeView;
    private RelativeLayout rl_notice;
    private Drawable noticeImageOn, noticeImageOff;

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Layout, ids and drawables are resolved by name at runtime through getIdentifier.
        LayoutInflater.from(getContext()).inflate(getResources().getIdentifier("kkk_hint_notify", "layout", getContext().getPackageName()),
                this);
        noticeView = (ImageButton) findViewById(getResources().getIdentifier("ib_notice", "id", getContext().getPackageName()));
        rl_notice = (RelativeLayout) findViewById(getResources().getIdentifier("rl_notice", "id", getContext().getPackageName()));
        noticeView.setOnClickListener(this);
        rl_notice.setOnClickListener(this);

        noticeImageOn = context.getResources().getDrawable(getResources().getIdentifier("kkk_voice_on", "drawable", context.getPackageName()));//on开,off关
        noticeImageOff = context.getResources().getDrawable(getResources().getIdentifier("kkk_voice_off", "drawable", context.getPackageName()));
        // Runs after both drawables are loaded, since refreshBindView needs them.
        state = DeviceInfo.getNoticeState(context);
        refreshBindView(state);
    }

    /**
     * Also persists the value, so at init it re-stores the value just read.
     */
    private void refreshBindView(boolean isOn) {

        if (isOn) {
            noticeView.setImageDrawable(noticeImageOn);
            DeviceInfo.setNoticeState(getContext(), true);
        } else {
            noticeView.setImageDrawable(noticeImageOff);
            DeviceInfo.setNoticeState(getContext(), false);
        }

    }

    @Override
    public void onClick(View v) {

        // Taps on the button or anywhere on its container row both toggle.
        if (v == noticeView || rl_notice == v) {
            if (state) {
                state = false;
                refreshBindView(state);
            } else {
                state = true;
                refreshBindView(state);
            }
        }
    }
}
