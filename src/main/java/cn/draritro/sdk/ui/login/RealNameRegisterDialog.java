/*
 * Builds the real-name phone registration screen from the kkk_register_real_name_phone layout. It
 * binds the phone, code, name, ID number and agreement views and attaches the caller's listener to
 * tagged clickable views. getVerifyCode requests a code (type 2) and routes the reply through
 * RealNameCodeCallback back to this object's get-code view. registerWithRealName runs three checks
 * in order, then sends all four inputs plus the inherited codeSign and timeout, and
 * RealNameRegisterCallback2 takes the reply. Each request shows a progress dialog that its
 * callback dismisses.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class RealNameRegisterDialog extends LoginHelper {
    private EditText phoneInput;
    private EditText codeInput;
    private EditText realNameInput;
    private EditText idNumberInput;
    private CheckBox agreementBox;
    /**
     * Package-visible so RealNameCodeCallback can pass it to sendVerificationCode after a code
     * reply.
     */
    TextView getCodeView;
    /**
     * Read by RealNameRegisterCallback2 when it forwards the registration reply.
     */
    View.OnClickListener clickListener;


    public RealNameRegisterDialog(Activity activity, View.OnClickListener listener) {
        super(activity, "kkk_register_real_name_phone");
        this.clickListener = listener;
        clickWithTag22(activity, listener);
    }

    private void clickWithTag22(Activity activity, View.OnClickListener listener) {
        // Phone number input
        int phoneInputId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_number");
        phoneInput = (EditText) rootView.findViewById(phoneInputId);
        
        // Verification code input
        int codeInputId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_code");
        codeInput = (EditText) rootView.findViewById(codeInputId);
        
        // Real name input
        int realNameInputId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name");
        realNameInput = (EditText) rootView.findViewById(realNameInputId);
        
        // ID number input
        int idNumberInputId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_id_number");
        idNumberInput = (EditText) rootView.findViewById(idNumberInputId);
        
        // Agreement checkbox
        int agreementBoxId = ResourceUtil.getResourceId(activity, "id", "kkk_register_acceptAgreement");
        agreementBox = (CheckBox) rootView.findViewById(agreementBoxId);
        
        // Login button/text - adaptive for orientation
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode - use TextView
            int loginTextId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_login");
            TextView loginText = (TextView) rootView.findViewById(loginTextId);
            loginText.setTag(2);
            loginText.setOnClickListener(listener);
        } else {
            // Landscape mode - use Button
            int loginBtnId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_login");
            Button loginBtn = (Button) rootView.findViewById(loginBtnId);
            loginBtn.setTag(2);
            loginBtn.setOnClickListener(listener);
        }
        
        // Help text
        int helpId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_help");
        TextView helpText = (TextView) rootView.findViewById(helpId);
        
        // Agreement text
        int agreementTextId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_agreement");
        TextView agreementText = (TextView) rootView.findViewById(agreementTextId);
        
        // Get verification code button
        int getCodeId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_get_code");
        getCodeView = (TextView) rootView.findViewById(getCodeId);
        
        // Register button
        int registerBtnId = ResourceUtil.getResourceId(activity, "id", "kkk_register_real_name_phone_register");
        Button registerBtn = (Button) rootView.findViewById(registerBtnId);
        
        // Set click listeners
        helpText.setTag(7);
        helpText.setOnClickListener(listener);
        
        agreementText.setTag(9);
        agreementText.setOnClickListener(listener);
        
        getCodeView.setTag(12);
        getCodeView.setOnClickListener(listener);
        
        // The register button gets tag 18, where PhoneRegisterDialog's register button gets 14, so
        // the listener can tell the two screens' register clicks apart. Tags 2, 7, 9 and 12 match
        // that screen.
        registerBtn.setTag(18);
        registerBtn.setOnClickListener(listener);
    }

    /**
     * The checks run phone and code first, then name and ID number, then the agreement box. The
     * first failure returns before any progress dialog appears or any request is sent.
     */
    public void registerWithRealName(Activity activity) {
        String phoneNumber = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (!validatePhoneAndCode(activity, phoneNumber, code)) {
            return;
        }
        String realName = realNameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();
        if (!validateRealName(activity, realName, idNumber)) {
            return;
        }
        if (!checkAgreement(activity, agreementBox)) {
            return;
        }
        Dialog progress = DialogHelper.showProgress(activity, "账号注册中", false);
        // The argument order is phone, code, codeSign, timeout, real name, ID number. The text is
        // read from the views again rather than from the locals above, which hold the same values
        // on this thread.
        cn.draritro.sdk.api.SdkApi.getInstance(activity).requestLoginAccount(phoneInput.getText().toString(), codeInput.getText().toString(), codeSign, timeout, realNameInput.getText().toString(), idNumberInput.getText().toString(), new RealNameRegisterCallback2(this, progress, activity));
    }

    public void getVerifyCode(Activity activity) {
        String phoneNumber = phoneInput.getText().toString();
        if (!validatePhone(activity, phoneNumber)) {
            return;
        }
        Dialog progress = DialogHelper.showProgress(activity, "", false);
        // Uses type 2, the same as PhoneRegisterDialog. RealNameCodeCallback dismisses the
        // progress dialog before it calls sendVerificationCode.
        cn.draritro.sdk.api.SdkApi.getInstance(activity).requestSendCode(2, phoneInput.getText().toString(), new RealNameCodeCallback(this, progress, activity));
    }
}
