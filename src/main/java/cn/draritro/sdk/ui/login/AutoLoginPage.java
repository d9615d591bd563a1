/*
 * Shows the remembered username with a loading animation and, two seconds later, logs that user in
 * automatically. The constructor posts AutoLoginStartTask, which calls start2 to run
 * AutoLoginAsyncTask unless cancel or fallbackToManualLogin has already set the cancelled flag. A
 * rejected login comes back through fallbackToManualLogin, which clears the shared KkkService
 * session and asks the caller's listener for the login screen.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.util.ResourceUtil;

public class AutoLoginPage extends LoginHelper {
    /**
     * Once true it stays true, so a start2 that arrives after the delay does nothing.
     */
    private boolean cancelled;
    private AsyncTask autoLoginTask;
    OnClickListener clickListener;
    Activity activity;

    /**
     * 自动登录界面，延时两秒后开始登录
     */
    public AutoLoginPage(Activity activity, OnClickListener listener) {
        super(activity, "kkk_login_auto");
        this.clickListener = listener;
        this.activity = activity;
        initViews(activity, listener);
        rootView.postDelayed(new AutoLoginStartTask(this, activity), 2000L);
    }

    private void initViews(final Activity activity, OnClickListener listener) {
        TextView username = (TextView) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_login_auto_username")
        );
        if (KkkService.currentUser != null) {
            username.setText(KkkService.currentUser.userName);
        }
        ImageView loading = (ImageView) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_loading_img")
        );
        AnimationDrawable animationDrawable = (AnimationDrawable) loading.getDrawable();
        animationDrawable.start();

        TextView changeAccount = (TextView) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_login_auto_change_account")
        );
        // Tag 1 is what the shared listener receives for the change-account control.
        changeAccount.setTag(1);
        changeAccount.setOnClickListener(listener);
    }

    public void cancel() {
        cancelled = true;
        if (autoLoginTask != null) {
            // Passes mayInterrupt as true; a cancelled AsyncTask does not deliver onPostExecute,
            // so no late reply reaches handleAccountResponse.
            autoLoginTask.cancel(true);
        }
    }

    public void start2(Activity activity) {
        if (!cancelled) {
            autoLoginTask = new AutoLoginAsyncTask(this).execute();
        }
    }

    public void fallbackToManualLogin(Activity activity) {
        cancelled = true;
        if (autoLoginTask != null) {
            autoLoginTask.cancel(true);
        }
        // 切换登录界面
        KkkService.autoLogin = false;
        KkkService.currentUser = null;
        KkkService.reset(activity);
        // A throwaway view tagged 11, the value the register pages set on their login buttons, is
        // clicked so the caller's listener reacts as if that button had been pressed.
        View view = new View(activity);
        view.setTag(11);
        view.setOnClickListener(clickListener);
        view.performClick();
    }
}
