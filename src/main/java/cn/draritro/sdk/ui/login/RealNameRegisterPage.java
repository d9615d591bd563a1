/*
 * Builds the registration form that also asks for a real name and an identity number, and submits
 * all four values. Setup mirrors AccountRegisterPage: a random username, an optional random
 * password, config-driven phone registration, and tagged controls that share the caller's
 * listener. submit runs the credential, real-name and agreement checks in that order and stops at
 * the first failure. It then opens a progress dialog and sends the request, whose reply
 * RealNameRegisterCallback passes to handleAccountResponse.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.util.CaseTransformationMethod;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.Utils;

public class RealNameRegisterPage extends LoginHelper {
    private EditText usernameInput;
    private EditText passwordInput;
    private EditText realNameInput;
    private EditText idNumberInput;
    private CheckBox agreeCheckBox;
    /**
     * The caller's listener; RealNameRegisterCallback reads it when the reply arrives.
     */
    OnClickListener clickListener;

    public RealNameRegisterPage(final Activity activity, OnClickListener listener) {
        super(activity, "kkk_register_real_name_account");
        this.clickListener = listener;
        initViews(activity, listener);
    }

    private void initViews(final Activity activity, OnClickListener listener) {
        usernameInput = (EditText) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_account_name_username")
        );
        usernameInput.setTransformationMethod(new CaseTransformationMethod());

        passwordInput = (EditText) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_account_password")
        );

        realNameInput = (EditText) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name")
        );
        idNumberInput = (EditText) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_id_number")
        );
        agreeCheckBox = (CheckBox) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_acceptAgreement")
        );
        // Same prefill rule as the plain form: the username is always random, and the password is
        // random only when the config is loaded and its auto-password flag is 1.
        String randomUsername = Utils.getRandomUserNameOrPassword();
        usernameInput.setText(randomUsername);
        if (KkkService.sdkConfig != null) {
            int nameWithRandom = KkkService.sdkConfig.getRegAutoPasswdCfg();
            if (nameWithRandom == 1) {
                String username = Utils.getRandomUserNameOrPassword();
                passwordInput.setText(username);
            }
        }

        if (KkkService.sdkConfig != null) {
            int phoneRegister = KkkService.sdkConfig.getPhoneLoginCfg();
            if (phoneRegister == 1) {
                // Both branches do the same work and differ only in the cast. Portrait treats the
                // view as a TextView, and any other orientation requires a Button, which is itself
                // a TextView.
                int orientation = activity.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    TextView button = (TextView) rootView.findViewById(
                            ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_account_phone_register")
                    );
                    button.setVisibility(View.VISIBLE);
                    // The tag is 0x10 (16) here, where the plain form uses 0x8 for its
                    // phone-registration control.
                    button.setTag(0x10);
                    button.setOnClickListener(listener);
                } else {
                    Button button = (Button) rootView.findViewById(
                            ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_account_phone_register")
                    );
                    button.setVisibility(View.VISIBLE);
                    button.setTag(0x10);
                    button.setOnClickListener(listener);
                }
            }
        }

        TextView help = (TextView) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_help")
        );
        TextView agreement = (TextView) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_agreement")
        );
        Button register = (Button) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_account_register")
        );
        Button login = (Button) rootView.findViewById(
                ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_account_login")
        );

        // Help, agreement and login reuse the plain form's tags 0x7, 0x9 and 0xb; only the
        // register button differs, with 0x11 (17) instead of 0xa.
        help.setTag(0x7);
        help.setOnClickListener(listener);

        agreement.setTag(0x9);
        agreement.setOnClickListener(listener);

        register.setTag(0x11);
        register.setOnClickListener(listener);

        login.setTag(0xb);
        login.setOnClickListener(listener);
    }


    public void submit(final Activity activity) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Code 4 is the same one that RealNameRegisterCallback passes to handleAccountResponse.
        boolean validateAccountResult = validateCredentials(4, activity, username, password);
        if (!validateAccountResult) {
            return;
        }
        String realName = realNameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();
        // Reached only after the credentials pass, so the real-name check never runs on a rejected
        // username or password.
        boolean valid = validateRealName(activity, realName, idNumber);
        if (!valid) {
            return;
        }
        boolean check = checkAgreement(activity, agreeCheckBox);
        if (!check) {
            return;
        }
        // RealNameRegisterCallback dismisses this dialog when the reply arrives; nothing here
        // closes it.
        Dialog dialog = DialogHelper.showProgress(activity, "账号注册中", false);
        SdkApi.getInstance(activity).requestAccountRegister(
                usernameInput.getText().toString(),
                passwordInput.getText().toString(),
                realNameInput.getText().toString(),
                idNumberInput.getText().toString(),
                new RealNameRegisterCallback(this, dialog, activity));
    }
}
