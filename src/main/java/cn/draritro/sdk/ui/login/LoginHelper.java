/*
 * Helper for login and registration screens: it decrypts server responses, applies them to the SDK
 * session and routes the result. handleAccountResponse decrypts through decryptResponse and passes
 * the plaintext to SdkApi. It then either toasts success and runs onLoginSuccess, or hands control
 * back to the screen with a synthetic click on a throwaway View tagged 19, 22 or 23. Shared state
 * is KkkService's static session, config and callbacks, plus the static countdownSeconds that
 * CountdownRunnable also changes. Each validate method toasts the first rule that fails and
 * returns false, so a screen calls them before it sends a request.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.ui.TipsDialog;
import cn.draritro.sdk.util.CipherUtil;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.Md5Util;
import cn.draritro.sdk.util.PrefsHelper;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.ToastUitl;
import cn.draritro.sdk.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {

    /**
     * Static, so one value is shared by every helper and changed by CountdownRunnable; it goes
     * back to 60 only when a countdown reaches zero.
     */
    static int countdownSeconds = 60;

    /**
     * Both are filled from the decrypted SMS response in sendVerificationCode and stay null until
     * a send succeeds.
     */
    protected String timeout;
    protected String codeSign;
    /**
     * A blank View when built from a Context; the layout inflated by name when built from an
     * Activity.
     */
    public View rootView;

    public LoginHelper(Context context) {
        rootView = new View(context);
    }

    public LoginHelper(Activity activity, String layoutName) {
        inflateLayout(activity, layoutName);
    }

    /**
     * 解密返回的数据, 取出其中的data字段, 解密获得原始数据
     *
     * @throws JSONException
     */
    public String decryptResponse(String result) throws JSONException {

        // Expects an object whose "data" holds a "d" ciphertext and a "ts" timestamp; a missing
        // field throws JSONException to the caller.
        JSONObject json = new JSONObject(result);

        JSONObject data = json.getJSONObject("data");
        String base64 = data.getString("d");
        String timestamp = data.getString("ts");
        String md5 = Md5Util.md5(timestamp);
        // The key depends only on ts: its MD5 hex is doubled and passed to sampleChars.
        String decryptKey = StringUtil2.sampleChars(md5 + md5);

        result = CipherUtil.decrypt(base64, decryptKey);
        // A failed decrypt becomes a JSONException, so callers handle it on the same path as
        // malformed JSON.
        if (result == null) {
            throw new JSONException("decrypt failed");
        }
        Logger.d("decrypt result length: " + (result != null ? result.length() : 0));

        return result;
    }

    private void inflateLayout(Activity activity, String layoutName) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // The layout is looked up by name in the activity's own package at runtime, and inflated
        // with no parent, so the XML root's layout params are not applied.
        int layoutId = activity.getResources().getIdentifier(layoutName, "layout", activity.getPackageName());
        rootView = mInflater.inflate(layoutId, null);
    }

    protected boolean handleAccountResponse(int type, Activity activity, String result, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(result)) {

            try {

                // Any decryption or parse failure falls through to the catch and ends in the error
                // toast below.
                String source = decryptResponse(result);

                SdkApi.getInstance(activity).applyUserInfo(type, source);
                // If there is still no session after applyUserInfo, the method returns false
                // without showing any toast.
                if (KkkService.session == null) {
                    return false;
                }

                // Types 0, 2 and 6 are the login kinds (account, phone and auto login, going by
                // the toast texts). A non-zero loginCount hands off to the listener with tag 23
                // instead of finishing.
                if (type == 0 || type == 2 || type == 6) {

                    if (KkkService.session.loginCount != 0) {
                        //当登录次数不为0时, 才进行实名制相关, 否则直接登录
                        clickWithTag23(activity, listener);
                        return true;
                    } else {
                        showSuccessToast(type, activity, listener);
                        return true;
                    }
                } else if (type == 1 || type == 3) {

                    // Registration types 1 and 3: when the register UI config is 2, a persisted
                    // counter under "log2_8" goes up by one and the listener gets tag 19.
                    // Otherwise they follow the same loginCount check as the login types.
                    if (KkkService.sdkConfig != null && KkkService.sdkConfig.getRegUiCfg() == 2) {
                        //累加log2_8计数
                        int count2 = PrefsHelper.getInt2(activity, "log2_8");
                        PrefsHelper.putInt2(activity, "log2_8", ++count2);
                        clickWithTag19Or20(1, activity, listener);
                        return true;
                    } else {

                        if (KkkService.session.loginCount != 0) {
                            clickWithTag23(activity, listener);
                            return true;
                        } else {
                            showSuccessToast(type, activity, listener);
                            return true;
                        }
                    }

                } else {
                    //其余类型(如实名注册)直接提示成功
                    showSuccessToast(type, activity, listener);
                    return true;
                }

            } catch (JSONException e) {
                // The exception is swallowed so the method still shows the error toast and returns
                // false.
                e.printStackTrace();
            }
        }

        //登录/注册 失败
        showErrorToast(type, activity, result);
        return false;
    }

    /**
     * Maps type to a message. An unknown type leaves the message empty, and that empty toast is
     * still shown before onLoginSuccess runs.
     */
    private void showSuccessToast(int type, Activity activity, View.OnClickListener listener) {
        String loginResult = "";
        if (type == 0) {
            loginResult = "账号登录成功";
        } else if (type == 1) {
            loginResult = "账号注册成功";
        } else if (type == 2) {
            loginResult = "手机登录成功";
        } else if (type == 3) {
            loginResult = "手机注册成功";
        } else if (type == 4) {
            loginResult = "账户实名注册成功";
        } else if (type == 5) {
            loginResult = "手机实名注册成功";
        } else if (type == 6) {
            loginResult = "自动登录成功";
        }
        ToastUitl.ToastMessage(activity, loginResult);

        onLoginSuccess(activity, listener);

    }

    /**
     * Reports success to the game through loginCallBack with code 0 and marks the SDK as logged
     * in. If a login notice is configured, it then hands off to the listener with tag 22 and the
     * activity stays open here; otherwise it finishes the activity.
     */
    public void onLoginSuccess(Activity activity, View.OnClickListener listener) {
        if (KkkService.session != null) {
            KkkService.loginCallBack.callback(0, KkkService.session.userId + "", KkkService.session.timestamp,
                    KkkService.session.sign, "登录成功");
            KkkService.isLogin = true;
        }

        // A session with regType 1 also triggers realNameOnFinish with its channel ID, but only
        // when that callback is registered.
        if (KkkService.session != null && KkkService.session.regType == 1 && KkkService.common3KCallBack != null) {
            KkkService.common3KCallBack.realNameOnFinish(KkkService.session.channelId);
        }

        if (KkkService.sdkConfig != null && KkkService.sdkConfig.getLoginNotice() != null) {
            clickWithTag22(activity, listener);
        } else {
            activity.finish();
        }
    }

    /**
     * This and the two click helpers below build a View only to carry a tag: performClick calls
     * the caller's listener at once, passing that tagged View.
     */
    private void clickWithTag22(Activity activity, View.OnClickListener listener) {
        View tag22 = new View(activity);
        tag22.setTag(22);
        tag22.setOnClickListener(listener);
        tag22.performClick();
    }

    protected void clickWithTag23(Activity activity, View.OnClickListener listener) {
        View tag23 = new View(activity);
        tag23.setTag(23);
        tag23.setOnClickListener(listener);
        tag23.performClick();
    }

    /**
     * i == 1 selects tag 19; any other value, including the 2 that ProfileConfirmListener passes,
     * selects tag 20.
     */
    protected void clickWithTag19Or20(int i, Activity activity, View.OnClickListener listener) {
        View v = new View(activity);
        if (i == 1) {
            v.setTag(19);
        } else {
            v.setTag(20);
        }
        v.setOnClickListener(listener);
        v.performClick();
    }

    private void showErrorToast(int type, Activity activity, String result) {
        StringBuilder errorMsg = new StringBuilder();
        // Example: type 2 with a response whose "msg" is "x" gives "手机登录失败, x". An empty result
        // adds the network-error prefix, and a result that can't be parsed leaves out the server
        // message.
        if (TextUtils.isEmpty(result)) {
            errorMsg.append("网络异常, ");
        }

        String msg = "";
        try {
            JSONObject json = new JSONObject(result);
            // The leading ", " separates the server message from the type-specific text that is
            // appended before it.
            msg = ", " + json.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (type == 0) {
            errorMsg.append("账号登录失败");
        } else if (type == 1) {
            errorMsg.append("账号注册失败");
        } else if (type == 2) {
            errorMsg.append("手机登录失败");
        } else if (type == 3) {
            errorMsg.append("手机注册失败");
        } else if (type == 4) {
            errorMsg.append("账户实名注册失败");
        } else if (type == 5) {
            errorMsg.append("手机实名注册失败");
        } else if (type == 6) {
            errorMsg.append("自动登录失败");
        }
        errorMsg.append(msg);

        ToastUitl.ToastMessage(activity, errorMsg.toString());
    }

    protected void sendVerificationCode(Activity activity, String result, TextView tv_sendVerificationCode) {

        try {

            // On success, result is replaced by the decrypted plaintext. The catch below therefore
            // parses whatever result held when the exception was thrown: the raw response if
            // decryption failed, or the plaintext if code_sign or timeout was missing.
            result = decryptResponse(result);
            JSONObject json = new JSONObject(result);
            codeSign = json.getString("code_sign");
            timeout = json.getString("timeout");
            startCountdown(tv_sendVerificationCode);

        } catch (JSONException e) {
            e.printStackTrace();

            String errorMsg = "";
            try {
                JSONObject json = new JSONObject(result);
                String msg = ", " + json.getString("msg");
                errorMsg += msg;

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // An empty result replaces any parsed message with the network-failure text.
            if (TextUtils.isEmpty(result)) {
                errorMsg = "网络异常, 短信发送失败";
                ToastUitl.ToastMessage(activity, errorMsg);
            } else {
                ToastUitl.ToastMessage(activity, "发送验证码失败" + errorMsg);
            }
        }

    }

    protected void startCountdown(TextView tv_sendVerificationCode) {

        // Greys out and disables the button and shows the current shared count. The first
        // CountdownRunnable tick runs one second later, and the success toast appears right away
        // rather than after the countdown.
        tv_sendVerificationCode.setTextColor(Color.parseColor("#a9aba9"));
        tv_sendVerificationCode.setBackgroundResource(ResourceUtil.getResourceId(tv_sendVerificationCode.getContext(), "drawable", "kkk_gray_shape"));
        tv_sendVerificationCode.setClickable(false);
        tv_sendVerificationCode.setText("等待" + countdownSeconds + "s");
        tv_sendVerificationCode.postDelayed(new CountdownRunnable(this, tv_sendVerificationCode), 1000);

        ToastUitl.ToastMessage(tv_sendVerificationCode.getContext(), "验证码发送成功, 请注意查收");
    }

    /**
     * 检查用户名/密码是否符合格式
     */
    protected boolean validateCredentials(int type, Activity activity, String et_username, String et_password) {

        // Emptiness is checked first, so charAt(0) below never runs on an empty string. Checking
        // stops at the first failure, and only that one is toasted.
        if (TextUtils.isEmpty(et_username) || TextUtils.isEmpty(et_password)) {
            ToastUitl.ToastMessage(activity, "用户名密码不能为空");
            return false;
        }

        if ("_".equals(String.valueOf(et_username.charAt(0)))) {
            ToastUitl.ToastMessage(activity, "用户名不能以_开头");
            return false;
        }

        // Type 0 uses the login rule; any other type uses the register rule, which per its message
        // requires letters and digits combined.
        if (type == 0) {
            if (!Utils.usernameValidationForLogin(et_username)) {
                ToastUitl.ToastMessage(activity, "用户名需为5-20位字母或数字");
                return false;
            }
        } else {
            if (!Utils.usernameValidationForRegister(et_username)) {
                ToastUitl.ToastMessage(activity, "用户名需为5-20位字母与数字组合");
                return false;
            }
        }

        if (!Utils.passwordValidation(et_password)) {
            ToastUitl.ToastMessage(activity, "登录密码需为6-20位字母或数字");
            return false;
        }

        return true;
    }

    protected boolean validatePhoneAndCode(Activity activity, String et_phone, String et_verificationCode) {
        // The order is empty phone, then empty code, then phone format, so a malformed phone with
        // no code reports the missing code first.
        if (TextUtils.isEmpty(et_phone)) {
            ToastUitl.ToastMessage(activity, "手机号不能为空");
            return false;
        } else if (TextUtils.isEmpty(et_verificationCode)) {
            ToastUitl.ToastMessage(activity, "验证码不能为空");
            return false;
        } else if (!Utils.phoneValidation(et_phone)) {
            ToastUitl.ToastMessage(activity, "手机号格式错误");
            return false;
        }
        return true;
    }

    protected boolean validatePhone(Activity activity, String et_phone) {
        if (TextUtils.isEmpty(et_phone)) {
            ToastUitl.ToastMessage(activity, "手机号不能为空");
            return false;
        } else if (!Utils.phoneValidation(et_phone)) {
            ToastUitl.ToastMessage(activity, "手机号格式错误");
            return false;
        }
        return true;
    }

    protected boolean validateRealName(Activity activity, String et_realName, String et_idNumber) {
        if (TextUtils.isEmpty(et_realName)) {
            ToastUitl.ToastMessage(activity, "姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(et_idNumber)) {
            ToastUitl.ToastMessage(activity, "身份证号不能为空");
            return false;
        } else if (!Utils.idNumberValidation(et_idNumber)) {
            ToastUitl.ToastMessage(activity, "身份证格式错误");
            return false;
        }
        return true;
    }

    protected boolean checkAgreement(Activity activity, CheckBox cb_readAgreement) {
        // Sending is blocked until the agreement box is ticked; the toast names the agreement.
        if (!cb_readAgreement.isChecked()) {
            ToastUitl.ToastMessage(activity, "请勾选<星河互娱网络服务协议>");
            return false;
        }
        return true;
    }

    public void showRealNameDialog(final Activity activity, final View.OnClickListener listener) {
        final TipsDialog tipsDialog;

        String eauthTitle = "请完善您的个人信息";
        String eauthContent = "根据国家政策要求, 游戏用户需使用";
        String eauthContent1 = "有效身份证进行实名制验证";
        String eauthContent2 = "请补充提交您的个人信息";

        // Only loginCount 1 and 2 show a dialog; any other count, or no session, shows nothing and
        // calls no listener. Count 1 offers only a confirm button, wired to
        // ProfileConfirmListener; count 2 adds a cancel button.
        if (KkkService.session != null && KkkService.session.loginCount == 1) {
            String confirmText = "填写我的实名信息";
            tipsDialog = DialogHelper.showTipsNoCloseAndNoCancel(activity, eauthTitle, eauthContent, confirmText);

            tipsDialog.setContent1Text(eauthContent1);
            tipsDialog.setContent2Text(eauthContent2);

            tipsDialog.setOnConfirmListener(new ProfileConfirmListener(this, activity, listener));

        } else if (KkkService.session != null && KkkService.session.loginCount == 2) {

            String confirmText = "填写信息";
            String cancelText = "下次再说";
            tipsDialog = DialogHelper.showTipsOnlyNoClose(activity, eauthTitle, eauthContent, confirmText, cancelText);

            tipsDialog.setContent1Text(eauthContent1);
            tipsDialog.setContent2Text(eauthContent2);

            tipsDialog.setOnConfirmListener(new TipsConfirmListener(this, activity, listener));
            tipsDialog.setOnCancelListener(new TipsCancelHandler(this, activity, listener));
        }
    }

    public void showTipsDialog(Activity activity) {
        if (KkkService.sdkConfig != null && KkkService.sdkConfig.getLoginNotice() != null) {
            TipsDialog tipsDialog;
            // The notice view is logged before the dialog opens, with session ID 0 when there is
            // no session.
            SdkApi.getInstance(activity).sendNoticeLog(0,
                    KkkService.sdkConfig.getLoginNotice().getId(),
                    KkkService.session != null ? KkkService.session.sessionId : 0);

            String text = "好的, 我知道了";
            tipsDialog = DialogHelper.showTipsOnlyNoCancel(activity, KkkService.sdkConfig.getLoginNotice().getTitle(),
                    KkkService.sdkConfig.getLoginNotice().getContent(), text);
            //点击确定, 或右上角的x, activity都退出
            tipsDialog.setOnConfirmListener(new FinishOnConfirmListener(this, activity));
            tipsDialog.setOnCloseListener(new FinishOnCloseListener(this, activity));
        }
    }
}
