/*
 * Builds the phone-registration screen from the kkk_register_phone layout and attaches the
 * caller's listener to five views, each with a distinct integer tag. getVerifyCode validates the
 * number and asks SdkApi for a code with type 2. register validates the number, the code and the
 * agreement checkbox, then sends the phone, the code and the inherited codeSign and timeout. Each
 * request shows a progress dialog and passes it, with this object and the activity, to a callback
 * that receives the reply.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class PhoneRegisterDialog extends LoginHelper {
    private EditText phoneInput;
    private EditText codeInput;
    TextView getCodeView;
    private CheckBox agreementBox;
    /**
     * Nothing in this class reads it again; it is kept for code that holds a reference to this
     * object.
     */
    View.OnClickListener clickListener;


    public PhoneRegisterDialog(Activity activity, View.OnClickListener listener) {
        super(activity, "kkk_register_phone");
        this.clickListener = listener;
        // clickWithTag22 does all the view binding, so it has to run after super, once rootView is
        // available.
        clickWithTag22(activity, listener);
    }

    private void clickWithTag22(Activity activity, View.OnClickListener listener) {
        // Phone number input
        int phoneInputId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_number");
        phoneInput = (EditText) rootView.findViewById(phoneInputId);
        
        // Verification code input
        int codeInputId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_code");
        codeInput = (EditText) rootView.findViewById(codeInputId);
        
        // Agreement checkbox
        int agreementBoxId = ResourceUtil.getResourceId(activity, "id", "kkk_register_acceptAgreement");
        agreementBox = (CheckBox) rootView.findViewById(agreementBoxId);
        
        // Login link
        int loginId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_login");
        // This link gets tag 2, the same tag RealNameRegisterDialog gives its login view, so one
        // listener receives both screens' login clicks under the same tag.
        TextView loginText = (TextView) rootView.findViewById(loginId);
        
        // Help text
        int helpId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_help");
        TextView helpText = (TextView) rootView.findViewById(helpId);
        
        // Agreement text
        int agreementTextId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_agreement");
        TextView agreementText = (TextView) rootView.findViewById(agreementTextId);
        
        // Get verification code button
        int getCodeId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_get_code");
        getCodeView = (TextView) rootView.findViewById(getCodeId);
        
        // Register button
        int registerBtnId = ResourceUtil.getResourceId(activity, "id", "kkk_register_phone_register");
        Button registerBtn = (Button) rootView.findViewById(registerBtnId);
        
        // Set click listeners
        loginText.setTag(2);
        loginText.setOnClickListener(listener);
        
        helpText.setTag(7);
        helpText.setOnClickListener(listener);
        
        agreementText.setTag(9);
        agreementText.setOnClickListener(listener);
        
        getCodeView.setTag(12);
        getCodeView.setOnClickListener(listener);
        
        registerBtn.setTag(14);
        registerBtn.setOnClickListener(listener);
    }

    /**
     * Asks for a code with type 2, where PhoneLoginDialog uses type 1. The reply goes to
     * AccountLoginCallback, not to the callback the phone-login screen uses.
     */
    public void getVerifyCode(Activity activity) {
        String phoneNumber = phoneInput.getText().toString();
        if (!validatePhone(activity, phoneNumber)) {
            return;
        }
        Dialog progress = DialogHelper.showProgress(activity, "", false);
        cn.draritro.sdk.api.SdkApi.getInstance(activity).requestSendCode(2, phoneInput.getText().toString(), new AccountLoginCallback(this, progress, activity));
    }

    public void register(Activity activity) {
        String phoneNumber = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (!validatePhoneAndCode(activity, phoneNumber, code)) {
            return;
        }
        // The agreement is checked only after the number and the code pass, so an unticked box is
        // reported last.
        if (!checkAgreement(activity, agreementBox)) {
            return;
        }
        Dialog progress = DialogHelper.showProgress(activity, "账号注册中", false);
        // Registration goes through requestLoginPhone, a different SdkApi call from the
        // phone-login screen's requestPhoneLogin. PhoneLoginCallback receives the reply along with
        // the progress dialog.
        cn.draritro.sdk.api.SdkApi.getInstance(activity).requestLoginPhone(phoneInput.getText().toString(), codeInput.getText().toString(), codeSign, timeout, new PhoneLoginCallback(this, progress, activity));
    }
}
