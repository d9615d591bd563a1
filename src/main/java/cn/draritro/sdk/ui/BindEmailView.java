/*
 * Shows an email screen that switches between a bind form and an unbind form, depending on whether
 * AccountActivity.userInfo holds an email, and sends the matching server request when the button
 * is tapped. init inflates the layout by resource name, wires the button and calls refreshView to
 * pick the form. onClick reads the address, blocks repeat taps with isBindEmailSending and starts
 * a BindEmail task. The task shows a progress dialog and calls ServerApi off the main thread using
 * the view's email field. It then clears the sending flag, dismisses the dialog and reports the
 * JSON reply.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.ToastUitl;
import cn.draritro.sdk.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailView extends BaseAccountView implements View.OnClickListener {
    public BindEmailView(Context context) {
        super(context);
        init(context);
    }

    public BindEmailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BindEmailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Package-private so BindEmail can reset it; it stays true from a tap until onPostExecute
     * runs.
     */
    boolean isBindEmailSending;
    private Button bindView;
    private TextView hintView;
    private EditText etEmail;

    private void init(Context context) {
        // The layout and the three ids are looked up by name in the host package, so a missing
        // name gives id 0 and inflation or the later lookups fail.
        LayoutInflater.from(getContext()).inflate(getResources().getIdentifier(
                "kkk_bound_mail", "layout", getContext().getPackageName()), this);
        bindView = (Button) findViewById(getResources().getIdentifier("kkk_btn_bind_email", "id", getContext().getPackageName()));
        hintView = (TextView) findViewById(getResources().getIdentifier("kkk_hint", "id", getContext().getPackageName()));
        etEmail = (EditText) findViewById(getResources().getIdentifier("kkk_et_email", "id", getContext().getPackageName()));
        bindView.setOnClickListener(this);
        refreshView();
    }

    /**
     * True while the unbind form is shown; onClick uses it to choose between request 1 and request
     * 2.
     */
    private boolean isBindEmail;

    private void initBindView() {
        isBindEmail = false;
        isBindEmailSending = false;
        hintView.setText("绑定邮箱可提升账号安全等级\n请输入提示进行验证绑定");
        etEmail.setText("");
        etEmail.setEnabled(true);
        bindView.setText("绑定邮箱");
    }

    private void initUnBindView() {
        isBindEmail = true;
        isBindEmailSending = false;
        hintView.setText("您的账号已绑定邮箱\n解除绑定会降低账户的安全等级");
        // The field shows a masked copy of the stored address and is disabled, so unbinding never
        // depends on typed text.
        etEmail.setText("" + StringUtil2.maskAccount(AccountActivity.userInfo.getEmail()));
        etEmail.setEnabled(false);
        bindView.setText("解除绑定");
    }

    /**
     * A true argument means no email is on record, so the bind form is shown. For example, an
     * empty getEmail() in refreshView leads to refreshBindView(true) and then to initBindView.
     */
    private void refreshBindView(boolean isBind) {
        if (isBind) {
            initBindView();
        } else {
            initUnBindView();
        }
    }

    // 1 = bind the entered address, 2 = unbind the current one
    private int flag = 0;
    /**
     * Set before execute and read by the background task through its view reference.
     */
    String email;

    @Override
    public void onClick(View v) {
        if (v == bindView) {
            // Ignores taps while a request is in flight.
            if (isBindEmailSending) {
                return;
            }
            isBindEmailSending = true;
            if (this.isBindEmail) {
                email = AccountActivity.userInfo.getEmail();
                flag = 2;
                new BindEmail(this).execute(flag);
            } else {
                email = etEmail.getText().toString();
                // On a bad format the user sees a toast and the flag is cleared so they can retry,
                // and no task is started.
                if (!Utils.emailValidation(email)) {
                    ToastUitl.ToastMessage(getContext(), "邮箱格式不正确");
                    isBindEmailSending = false;
                    return;
                }
                flag = 1;
                new BindEmail(this).execute(flag);
            }
        }
    }

    @Override
    public void refreshView() {
        // A null userInfo is treated like an account with no email, so the bind form is shown.
        if (AccountActivity.userInfo != null) {
            if (TextUtils.isEmpty(AccountActivity.userInfo.getEmail())) {
                refreshBindView(true);
            } else {
                refreshBindView(false);
            }
        } else {
            refreshBindView(true);
        }
    }

    /**
     * A static nested class with an explicit view reference; it reads view.email and writes
     * view.loadDialog.
     */
    static class BindEmail extends AsyncTask<Integer, Void, String> {
        final BindEmailView view;

        BindEmail(BindEmailView view) {
            this.view = view;
        }

        @Override
        protected String doInBackground(Integer... object) {
            String s = null;
            // object[0] is the flag. Any value other than 1 or 2 leaves s null, which
            // onPostExecute reports with an error toast.
            if (object[0] == 1) {
                s = ServerApi.getInstance(view.getContext()).bindMail(view.email);
            } else if (object[0] == 2) {
                s = ServerApi.getInstance(view.getContext()).unbindMail();
            }

            return s;

        }

        @Override
        protected void onPostExecute(String result) {
            // The flag is cleared before parsing, so a parse failure still leaves the button
            // usable.
            view.isBindEmailSending = false;
            if (view.loadDialog != null) {
                view.loadDialog.dismiss();
            }
            if (result == null) {
                ToastUitl.ToastMessage(view.getContext(), "绑定出错");
            } else {
                try {
                    JSONObject json = new JSONObject(result);
                    int ret = json.getInt("code");
                    // A non-zero code shows the server msg. Code 0 with an empty msg opens the
                    // success dialog, and any other msg is toasted. The keyboard is hidden only
                    // for code 0.
                    if (ret != 0) {
                        ToastUitl.ToastMessage(view.getContext(), json.getString("msg"));
                    } else {
                        if (json.getString("msg").equals("")) {
                            view.showBindEmailDialogOk(null);
                        } else {
                            ToastUitl.ToastMessage(view.getContext(), json.getString("msg"));
                        }

                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so loadDialog is set before
            // onPostExecute dismisses it.
            view.loadDialog = DialogHelper.showProgress(view.getContext(), "", false);
            view.loadDialog.show();
        }
    }
}
