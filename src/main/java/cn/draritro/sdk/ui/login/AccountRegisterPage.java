/*
 * Builds the plain account-registration form and sends its contents to the server. The constructor
 * inflates the layout through LoginHelper and wires each control. The clear icon empties the
 * username through ClearUsernameListener, and the other controls share the caller's listener, told
 * apart by tag. submit checks the credentials and the agreement box, opens a progress dialog and
 * starts the request. AccountRegisterCallback hands the reply back to handleAccountResponse on
 * this page.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.util.CaseTransformationMethod;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.Utils;

public class AccountRegisterPage extends LoginHelper {
    /**
     * Package-visible so ClearUsernameListener can empty it.
     */
    EditText usernameInput;
    private EditText passwordInput;
    private CheckBox agreeCheckBox;
    /**
     * The caller's listener for every tagged control; AccountRegisterCallback also reads it when
     * the reply arrives.
     */
    OnClickListener clickListener;

    public AccountRegisterPage(Activity activity, OnClickListener listener) {
        super(activity, "kkk_register_account");
        this.clickListener = listener;
        initViews(activity);
    }


    private void initViews(final Context context) {
        usernameInput = (EditText) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_username")
        );
        usernameInput.setTransformationMethod(new CaseTransformationMethod());

        passwordInput = (EditText) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_password")
        );
        agreeCheckBox = (CheckBox) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_acceptAgreement")
        );
        // The username always starts as a random value. The password gets a second, separate
        // random value only when the config is loaded and its auto-password flag is 1; otherwise
        // it stays empty.
        String randomUsername = Utils.getRandomUserNameOrPassword();
        usernameInput.setText(randomUsername);
        if (KkkService.sdkConfig != null) {
            int nameWithRandom = KkkService.sdkConfig.getRegAutoPasswdCfg();
            if (nameWithRandom == 1) {
                String username = Utils.getRandomUserNameOrPassword();
                passwordInput.setText(username);
            }
        }

        // Phone registration is shown only when the config is loaded and reports 1; otherwise the
        // view keeps the visibility the layout gives it.
        TextView register = (TextView) rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_register_account_phone_register"));
        if (KkkService.sdkConfig != null) {
            int phoneRegister = KkkService.sdkConfig.getPhoneLoginCfg();
            if (phoneRegister == 1) {
                register.setVisibility(View.VISIBLE);
            }
        }

        TextView help = (TextView) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_help")
        );
        TextView agreement = (TextView) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_agreement")
        );
        Button register2 = (Button) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_register")
        );
        Button login = (Button) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_login")
        );
        ImageView clear = (ImageView) rootView.findViewById(
                ResourceUtil.getResourceId(context, "id", "kkk_register_account_clear")
        );
        clear.setOnClickListener(new ClearUsernameListener(this)); //点击清除用户名
        // These controls share one listener, so the tag is what separates them; 0xb on the login
        // button is the same 11 that AutoLoginPage.fallbackToManualLogin sets on its synthetic
        // view.
        register.setTag(0x8);
        register.setOnClickListener(clickListener);

        help.setTag(0x7);
        help.setOnClickListener(clickListener);

        agreement.setTag(0x9);
        agreement.setOnClickListener(clickListener);

        register2.setTag(0xa);
        register2.setOnClickListener(clickListener);

        login.setTag(0xb);
        login.setOnClickListener(clickListener);
    }

    public void submit(final Activity activity) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Nothing is sent unless credential validation and then the agreement check both pass; the
        // first argument 1 is the same code that AccountRegisterCallback later passes to
        // handleAccountResponse.
        boolean valid = validateCredentials(1, activity, username, password);
        if (valid) {
            boolean check = checkAgreement(activity, agreeCheckBox);
            if (check) {
                // 注册逻辑
                Dialog dialog = DialogHelper.showProgress(activity, "账号注册中", false);
                SdkApi sdkApi = SdkApi.getInstance(activity);
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                sdkApi.requestAccountRegister(username, password, new AccountRegisterCallback(this, dialog, activity));
            }
        }
    }
}
