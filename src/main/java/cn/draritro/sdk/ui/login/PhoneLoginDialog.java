/*
 * Builds the phone-login screen from the kkk_login_phone layout and attaches the caller's listener
 * to five clickable views, each given a distinct integer tag. loginWithPhone asks SdkApi to send a
 * verification code, and loginWithAccount submits the number and the code. Each one validates
 * input through inherited helpers, shows a progress dialog and hands that dialog to a callback
 * along with this object and the activity.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class PhoneLoginDialog extends LoginHelper {
    private EditText phoneInput;
    private EditText codeInput;
    TextView getCodeView;
    /**
     * Kept so that AccountLoginCallback2 can forward it to handleAccountResponse after a login
     * reply.
     */
    View.OnClickListener clickListener;

    public PhoneLoginDialog(Activity activity, View.OnClickListener listener) {
        super(activity, "kkk_login_phone");
        this.clickListener = listener;
        // initViews reads rootView, so rootView must already be set by the time super returns.
        initViews(activity, listener);
    }

    private void initViews(Context context, View.OnClickListener listener) {
        // Phone number input
        int phoneInputId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_number");
        phoneInput = (EditText) rootView.findViewById(phoneInputId);

        // Verification code input
        int codeInputId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_code");
        codeInput = (EditText) rootView.findViewById(codeInputId);

        // Register link
        int registerId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_phone_register");
        TextView registerText = (TextView) rootView.findViewById(registerId);
        // Show register link when the service config enables it
        if (KkkService.sdkConfig != null && KkkService.sdkConfig.getPhoneLoginCfg() == 1) {
            registerText.setVisibility(View.VISIBLE);
        }

        // Help text
        int helpId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_help");
        TextView helpText = (TextView) rootView.findViewById(helpId);

        // Get verification code button
        int getCodeId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_get_code");
        getCodeView = (TextView) rootView.findViewById(getCodeId);

        // Game login button
        int gameLoginId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_game_login");
        Button gameLoginBtn = (Button) rootView.findViewById(gameLoginId);

        // Account login button
        int accountLoginId = ResourceUtil.getResourceId(context, "id", "kkk_login_phone_account_login");
        Button accountLoginBtn = (Button) rootView.findViewById(accountLoginId);
        // Register link action depends on the service config's register mode
        if (KkkService.sdkConfig != null && KkkService.sdkConfig.getRegUiCfg() == 1) {
            registerText.setTag(16);
        } else {
            registerText.setTag(8);
        }
        
        // Set click listeners
        registerText.setOnClickListener(listener);
        
        helpText.setTag(7);
        helpText.setOnClickListener(listener);
        
        getCodeView.setTag(12);
        getCodeView.setOnClickListener(listener);
        
        gameLoginBtn.setTag(13);
        gameLoginBtn.setOnClickListener(listener);
        
        accountLoginBtn.setTag(11);
        accountLoginBtn.setOnClickListener(listener);
    }

    /**
     * Despite its name, this only requests a verification code (type 1) for the entered number;
     * loginWithAccount sends the login request itself.
     */
    public void loginWithPhone(Activity activity) {
        String phoneNumber = phoneInput.getText().toString();
        if (!validatePhone(activity, phoneNumber)) {
            return;
        }
        // Request a verification code for the entered phone number
        Dialog progress = DialogHelper.showProgress(activity, "", false);
        // PhoneLoginCallback2 receives the progress dialog, and nothing in this method dismisses
        // it.
        cn.draritro.sdk.api.SdkApi.getInstance(activity).requestSendCode(1, phoneInput.getText().toString(), new PhoneLoginCallback2(this, progress, activity));
    }

    public void loginWithAccount(Activity activity) {
        String phoneNumber = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (!validatePhoneAndCode(activity, phoneNumber, code)) {
            return;
        }
        
        Dialog progress = DialogHelper.showProgress(activity, "账号登录中", false);
        // codeSign and timeout are inherited state, not values read from the views.
        // AccountLoginCallback2 dismisses the progress dialog and forwards the reply to
        // handleAccountResponse with code 2.
        cn.draritro.sdk.api.SdkApi.getInstance(activity).requestPhoneLogin(phoneInput.getText().toString(), codeInput.getText().toString(), codeSign, timeout, new AccountLoginCallback2(this, progress, activity));
    }
}
