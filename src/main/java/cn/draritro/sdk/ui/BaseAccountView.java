/*
 * Base for account-screen layouts that supplies shared hint dialogs, an embedded web page and a
 * refresh broadcast. Subclasses register through setOnRefreshView into the static
 * AccountActivity.sharedList, and refreshView calls every registered listener, so one screen can
 * make the others reload. The show... helpers fill fixed title, body and button texts and pass
 * them to one of two showDialog overloads. Each overload builds a fresh BaseHintDialog and keeps
 * it in baseHintDialog. The web page is built on demand and kept in a static field shared by all
 * instances.
 */
package cn.draritro.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.util.Logger;

import java.util.ArrayList;

public abstract class BaseAccountView extends RelativeLayout {

    /**
     * Only the one-argument constructor fills this from AccountActivity.getInstance(). Views built
     * through the two XML constructors keep null here until setActivity is called.
     */
    AccountActivity accountActivity;
    BaseHintDialog baseHintDialog;

    Dialog loadDialog;

    public BaseAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAccountView(Context context) {
        super(context);
        init();
    }

    private void init() {
        accountActivity = AccountActivity.getInstance();
    }

    /**
     * Static, so each initWebView call replaces the page that every view sees; it holds the most
     * recently created page.
     */
    public static WebViewPage webViewPage;

    /**
     * 初始化WebView页面
     */
    public View initWebView(String url, Activity activity) {
        return initWebView(url, activity, null);
    }

    /**
     * 初始化WebView页面
     */
    public View initWebView(String url, Activity activity, TextView titleTextView) {
        webViewPage = new WebViewPage(activity);
        webViewPage.setActivity(activity);
        // The title view is optional; when it is null, the page only gets its activity and the
        // url.
        if (titleTextView != null) {
            webViewPage.setTitleTextView(titleTextView);
        }
        webViewPage.loadUrl(url);
        return webViewPage;
    }


    /**
     * 通知所有已注册的界面刷新
     */
    public void refreshView() {
        // setOnRefreshView creates the list lazily, so it is null until the first registration,
        // and the call then does nothing. Listeners run in the order they were added.
        if (AccountActivity.sharedList != null) {
            int size = AccountActivity.sharedList.size();
            if (size > 0) {
                for (OnRefreshView onRefreshView : AccountActivity.sharedList) {
                    onRefreshView.onRefreshView();
                }
            }
        }
    }

    public interface OnRefreshView {
        void onRefreshView();
    }

    public interface HintDialogCallback {
        void dismiss();
    }

    public void setActivity(AccountActivity activity) {
        this.accountActivity = activity;
    }

    /**
     * Appends without a duplicate check, so a view registered twice is refreshed twice on each
     * refreshView; no method here removes entries.
     */
    protected void setOnRefreshView(OnRefreshView onRefreshView) {
        if (AccountActivity.sharedList == null) {
            AccountActivity.sharedList = new ArrayList<>();
        }
        AccountActivity.sharedList.add(onRefreshView);
        Logger.d("onRefreshView.tostring  " + onRefreshView.toString());
    }

    /**
     * Single-button dialog: tapping the action text closes the dialog first and then calls the
     * callback's dismiss when one was given. A null callback only closes the dialog.
     */
    public void showDialog(String titleString, String hintContent, final String okString, final HintDialogCallback callback) {
        baseHintDialog = new BaseHintDialog(getContext());
        baseHintDialog.setTitle(titleString);
        baseHintDialog.setContent(hintContent);
        baseHintDialog.setAction(okString);
        baseHintDialog.setActionClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseHintDialog.dismiss();
                if (callback != null) {
                    callback.dismiss();
                }
            }
        });
        baseHintDialog.show();
    }

    /**
     * Two-button variant: the given listeners are attached as-is, so tapping a button does not
     * close the dialog. The returned dialog lets the caller dismiss it from inside those
     * listeners.
     */
    public BaseHintDialog showDialog(String titleString, String hintContent, String leftText, String rightText, View.OnClickListener leftClick, View.OnClickListener rightClick) {
        baseHintDialog = new BaseHintDialog(getContext());
        baseHintDialog.setTitle(titleString);
        baseHintDialog.setContent(hintContent);
        baseHintDialog.setAction(leftText, rightText);
        // Switches the dialog from the single action text to the left/right row that holds the
        // texts set just above.
        baseHintDialog.showBottomAction();
        baseHintDialog.setBottomActionClick(leftClick, rightClick);
        baseHintDialog.show();
        return baseHintDialog;
    }


    /**
     * 解绑手机提示弹窗
     */
    public BaseHintDialog showUnBindPhoneHint(String account, View.OnClickListener onLeftClick, View.OnClickListener onRightClick) {
        String titleText = "账号安全提示";
        // The account is quoted inside the body. For account "user01" the first line reads
        // 请谨记账号"user01"的登录密码, and the warning follows on a second line.
        String content = "请谨记账号\"" + account + "\"的登录密码\n解绑手机后若密码丢失,无法找回";
        String leftText = "继续解绑";
        String rightText = "重置密码";
        return showDialog(titleText, content, leftText, rightText, onLeftClick, onRightClick);
    }

    /**
     * 解绑手机失败
     */
    public void showUnBindPhoneErr() {
        String titleText = "解绑失败";
        String content = "解绑手机失败，请再试一试";
        String okString = "再试一次";
        // Error dialogs pass no callback, so tapping "再试一次" only closes the dialog and leaves the
        // user on the current screen.
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 解绑手机成功
     */
    public void showUnBindPhoneOk(HintDialogCallback callback) {
        String titleText = "解绑成功";
        String content = "解绑手机成功";
        String okString = "回到个人中心";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * 绑定手机失败
     */
    public void showBindPhoneErr() {
        String titleText = "绑定失败";
        String content = "绑定手机失败，请再试一试";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 绑定手机成功
     */
    public void showBindPhoneOk(HintDialogCallback callback) {
        String titleText = "绑定成功";
        String content = "绑定手机成功";
        String okString = "回到个人中心";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * 绑定邮箱邮件已发送提示
     */
    public void showBindEmailDialogOk(HintDialogCallback callback) {
        String titleText = "邮件已发送";
        String content = "请进入邮箱查收并点击链接\n（邮件有效期为1小时）";
        String okString = "我知道了";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * Same texts as showBindEmailDialogOk but with no callback, so the button only closes the
     * dialog.
     */
    public void showEmailDialogOk() {
        String titleText = "邮件已发送";
        String content = "请进入邮箱查收并点击链接\n（邮件有效期为1小时）";
        String okString = "我知道了";
        showDialog(titleText, content, okString, null);
    }

    /**
     * 解绑邮箱邮件已发送提示
     */
    public void showUnbindEmailDialogOk(HintDialogCallback callback) {
        String titleText = "邮件已发送";
        String content = "请进入邮箱查收并点击链接\n（邮件有效期为1小时）";
        String okString = "我知道了";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * 充值限额设置成功
     */
    public void showRechargeLimitOk(HintDialogCallback callback) {
        String titleText = "设置成功";
        String content = "设置充值限额成功";
        String okString = "回到个人中心";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * 充值限额设置失败
     */
    public void showRechargeLimitErr() {
        String titleText = "设置失败";
        String content = "设置充值限额失败，请再试一试";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 实名认证失败
     */
    public void showRealNameErr() {
        String titleText = "认证失败";
        String content = "实名认证信息失败，请再试一试";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 更新密码失败
     */
    public void showUpdatePwdErr() {
        String titleText = "修改密码失败";
        String content = "修改密码失败，请再试一试";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 更新密码失败
     */
    public void showUpdatePwdErr(String msg) {
        // Uses the caller's message as the body instead of the fixed text of the no-argument
        // overload.
        String titleText = "修改密码失败";
        String okString = "再试一次";
        showDialog(titleText, msg, okString, (HintDialogCallback) null);
    }

    /**
     * 更新密码成功
     */
    public void showUpdatePwdOk(HintDialogCallback callback) {
        String titleText = "修改密码成功";
        String content = "修改密码成功";
        String okString = "回到个人中心";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * 当前输入的密码错误
     */
    public void showPasswordErr() {
        String titleText = "当前密码填写错误";
        String content = "您当前填写的密码有误，请确认后重新填写";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 新密码长度不符合要求
     */
    public void showPasswordLengthShort() {
        String titleText = "密码长度不符合要求";
        String content = "您设置的新密码长度不符合要求\n请重新填写";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }

    /**
     * 保存用户信息成功
     */
    public void showSaveUserinfoOk(HintDialogCallback callback) {
        String titleText = "保存成功";
        String content = "保存信息成功";
        String okString = "回到个人中心";
        showDialog(titleText, content, okString, callback);
    }

    /**
     * 保存用户信息失败
     */
    public void showSaveUserinfoErr() {
        String titleText = "保存失败";
        String content = "保存信息失败，请再试一试";
        String okString = "再试一次";
        showDialog(titleText, content, okString, (HintDialogCallback) null);
    }
}
