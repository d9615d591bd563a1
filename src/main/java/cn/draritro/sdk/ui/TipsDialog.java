/*
 * Shows a general tip dialog with a title, up to three text lines, and confirm, cancel and close
 * controls, all found by resource name through ResourceUtil. The constructor inflates the layout
 * and hides the close icon, or the cancel button together with its divider, when asked. It then
 * wires each control to cancel the dialog first and call its matching listener afterwards. Callers
 * set texts and listeners after construction. Empty texts leave the layout's defaults in place,
 * and the back key and outside touches never close the dialog.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

/**
 * 提示弹框
 *
 */
public class TipsDialog extends Dialog {

    private static final String CUSTOM_DIALOG_STYLE = "KKKDialog";

    private TextView title;
    private TextView content;
    private TextView content1;
    private TextView content2;
    private ImageView close;
    private TextView cancel;
    private TextView action;

    /**
     * Each listener may stay null, in which case its control only closes the dialog.
     */
    TipsActionListener actionListener;
    TipsCancelListener cancelListener;
    TipsCloseListener closeListener;

    /**
     * The flags are boxed Booleans, so passing null throws NullPointerException when they are
     * unboxed in the checks below.
     */
    public TipsDialog(Context context, Boolean showClose, Boolean showCancel) {
        super(context, ResourceUtil.getResourceId(context,"style", CUSTOM_DIALOG_STYLE));
        this.setCanceledOnTouchOutside(false);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutDialog = ResourceUtil.getResourceId(context,"layout", "kkk_dialog_tips");
        View dialogView = inflater.inflate(layoutDialog, null);
        setContentView(dialogView);

        close = (ImageView) findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_close"));
        title = (TextView) findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_title"));
        content = (TextView) findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_content"));
        content1 = (TextView)findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_content1"));
        content2 = (TextView)findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_content2"));
        action = (TextView) findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_action"));
        // The divider is only used locally. It is hidden together with the cancel button so no
        // stray separator remains.
        ImageView line = (ImageView)findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_action_line"));
        cancel = (TextView) findViewById(ResourceUtil.getResourceId(context,"id", "kkk_dialog_cancel"));



        if (!showClose) {
            close.setVisibility(View.GONE);
        }

        if(!showCancel){
            cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // 监听关闭事件
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isShowing guard skips cancel when the dialog is already closed. cancel also
                // runs any Android OnCancelListener before the custom listener below is called.
                if(TipsDialog.this.isShowing()) {
                    TipsDialog.this.cancel();
                }
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        // 监听确认事件
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TipsDialog.this.isShowing()) {
                    TipsDialog.this.cancel();
                }
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
            }
        });

        // 监听取消事件
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(TipsDialog.this.isShowing()) {
                    TipsDialog.this.cancel();
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the dialog open, so one of the three controls is the
            // only way to close it.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setActionText(String actionText) {
        if(!TextUtils.isEmpty(actionText)) {
            action.setText(actionText);
        }
    }

    public void setCancelText(String cancelText) {
        if(!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
    }

    public void setContent1Text(String content1Text) {
        if(!TextUtils.isEmpty(content1Text)) {
            // The line is made visible only for non-empty text, so it keeps its layout visibility
            // until text is given.
            content1.setVisibility(View.VISIBLE);
            // fromHtml followed by toString drops the markup and keeps the plain text, so
            // "<b>注意</b>" shows as "注意". trim removes the surrounding whitespace that block tags
            // can leave.
            content1.setText(Html.fromHtml(content1Text).toString().trim());
        }
    }

    public void setContent2Text(String content2Text) {
        if(!TextUtils.isEmpty(content2Text)) {
            content2.setVisibility(View.VISIBLE);
            content2.setText(Html.fromHtml(content2Text).toString().trim());
        }
    }

    public void setContentText(String contentText) {
        if(!TextUtils.isEmpty(contentText)) {
            content.setText(Html.fromHtml(contentText).toString().trim());
        }
    }

    /**
     * This overloads Dialog.setOnCancelListener with a TipsCancelListener. It fires only when the
     * cancel button is clicked, not on other cancels of the dialog.
     */
    public void setOnCancelListener(TipsCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnCloseListener(TipsCloseListener listener) {
        this.closeListener = listener;
    }

    public void setOnConfirmListener(TipsActionListener listener) {
        this.actionListener = listener;
    }

    public void setTitleText(String titleText) {
        if(!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
    }

    public interface TipsActionListener{
        /**
         * 监听确认事件
         */
        void onConfirm();
    }

    public interface  TipsCancelListener{
        /**
         * 监听取消事件
         */
        void onCancel();
    }

    public interface TipsCloseListener{
        /**
         * 监听关闭事件
         */
        void onClose();
    }

}
