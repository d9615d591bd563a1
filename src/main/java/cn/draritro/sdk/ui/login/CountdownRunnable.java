/*
 * Drives the verification-code button countdown. Each run decrements the countdown that
 * LoginHelper keeps in a static field and shows the new count, then posts itself again one second
 * later. When the count reaches zero it resets it to 60 and restores the button's text,
 * clickability, colors and background.
 */
package cn.draritro.sdk.ui.login;

import android.content.res.ColorStateList;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

class CountdownRunnable implements Runnable {
    final LoginHelper helper;
    final TextView view;

    CountdownRunnable(LoginHelper helper, TextView view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void run() {
        --LoginHelper.countdownSeconds;
        // Starting from 60, the sixtieth tick brings the count to 0, so the button comes back
        // about a minute after startCountdown.
        if (LoginHelper.countdownSeconds <= 0) {
            LoginHelper.countdownSeconds = 60;
            view.setText("获取验证码");
            view.setClickable(true);
            ColorStateList colors = view.getResources().getColorStateList(ResourceUtil.getResourceId(view.getContext(), "drawable", "kkk_text_color_5_selector"));
            view.setTextColor(colors);
            view.setBackgroundResource(ResourceUtil.getResourceId(view.getContext(), "drawable", "kkk_org_gray_shape"));
        } else {
            view.setText("等待" + LoginHelper.countdownSeconds + "s");
            view.postDelayed(this, 1000);
        }
    }
}
