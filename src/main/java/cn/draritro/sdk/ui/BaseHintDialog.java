/*
 * Modal hint dialog with a title, a body, and either one action text or a left/right button pair.
 * The constructor applies the style and runs init, which binds the views, hides the close icon and
 * blocks cancelling by the back key or an outside touch. Callers then set texts and click
 * listeners and call show. showBottomAction switches to the button pair, and showCloseImage brings
 * back the close icon.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseHintDialog extends Dialog {


    private ImageView closeView;

    public TextView tvTitleView;
    public TextView tvContentView;
    public TextView tvActionView;

    private LinearLayout llActionView;
    public TextView bottomLeftView;
    public TextView bottomRightView;

    public BaseHintDialog(Context context) {
        // Style, layout and ids are resolved by name through getIdentifier in the app's package. A
        // missing name yields 0, a view looked up with it comes back null, and the later setters
        // would throw.
        super(context, context.getResources().getIdentifier("kkk_gift_dialog", "style", context.getPackageName()));
        init(context);
    }

    /**
     * 初始化这个通用Dialog
     */
    public void init(Context context) {

        setContentView(context.getResources().getIdentifier("kkk_base_dialog", "layout", context.getPackageName()));
        tvTitleView = (TextView) findViewById(context.getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
        tvContentView = (TextView) findViewById(context.getResources().getIdentifier("tv_content", "id", getContext().getPackageName()));
        tvActionView = (TextView) findViewById(context.getResources().getIdentifier("tv_action", "id", getContext().getPackageName()));
        closeView = (ImageView) findViewById(context.getResources().getIdentifier("iv_close", "id", getContext().getPackageName()));
        llActionView = (LinearLayout) findViewById(context.getResources().getIdentifier("ll_action", "id", getContext().getPackageName()));
        bottomLeftView = (TextView) findViewById(context.getResources().getIdentifier("tv_left", "id", getContext().getPackageName()));
        bottomRightView = (TextView) findViewById(context.getResources().getIdentifier("tv_right", "id", getContext().getPackageName()));
        // 先默认不显示关闭按钮
        closeView.setVisibility(View.GONE);
        // Together with the key listener below, this leaves the dialog closable only by code that
        // calls dismiss, such as an action click or the close icon.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back-key events so the dialog is not cancelled; other
                // keys return false and keep their default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseHintDialog.this.dismiss();
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitleView.setText(title);
    }

    /**
     * 设置内容
     */
    public void setContent(String content) {
        tvContentView.setText(content);
    }

    /**
     * Call this before show to use the texts from setAction(String, String). setAction(String) and
     * setActionClick target the single action view that this hides.
     */
    public void showBottomAction() {
        tvActionView.setVisibility(View.GONE);
        llActionView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置操作左右边文字
     */
    public void setAction(String leftText, String rightText) {
        bottomLeftView.setText(leftText);
        bottomRightView.setText(rightText);
    }

    public void setBottomActionClick(View.OnClickListener left, View.OnClickListener right) {
        bottomLeftView.setOnClickListener(left);
        bottomRightView.setOnClickListener(right);
    }

    /**
     * 下面只有一个操作
     */
    public void setAction(String action) {
        tvActionView.setText(action);
    }

    /**
     * 设置点击事件
     */
    public void setActionClick(View.OnClickListener listener) {
        // Replaces any earlier listener. The dialog stays open unless the listener calls dismiss
        // itself.
        tvActionView.setOnClickListener(listener);
    }

    public void showCloseImage() {
        closeView.setVisibility(View.VISIBLE);
    }

}
