/*
 * Exposes the SDK's public entry points through one lazily created instance, handing most calls
 * straight to a single SdkCore and reading login state from the static KkkService fields. The
 * charge path goes like this: showChargeView checks login, asks SdkApi for a charge check and
 * passes it a PayResultListener2. doPay takes an encrypted result string, decrypts it, and picks a
 * path from its real-name and charge-limit settings. It either calls goPay or shows a
 * BaseHintDialog whose buttons carry listener objects built with this manager and the activity.
 * Only one hint dialog is held at a time, in baseHintDialog, which both dialog methods replace.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.draritro.sdk.api.AnimationCallBack;
import cn.draritro.sdk.api.Common3KCallBack;
import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkCenterManger {
    /**
     * The hint dialog now on screen, if any. Both dialog methods dismiss and clear it before
     * building a new one, so dialogs never stack.
     */
    BaseHintDialog baseHintDialog = null;
    private static SdkCenterManger instance;

    private SdkCore impl;

    private SdkCenterManger() {
        this.impl = new SdkCore();
    }

    /**
     * Synchronized so two threads calling at once cannot build two managers, each with its own
     * SdkCore.
     */
    public static synchronized SdkCenterManger getInstance() {
        if (instance == null) {

            instance = new SdkCenterManger();
        }
        return instance;
    }

    public void controlFlowView(final Activity activity, boolean isForce) {
        impl.switchFloatView(activity, isForce);
    }

    /**
     * Needs a non-null KkkService.session, since it reads regType without a check. Only regType 1
     * counts as real-name.
     */
    public boolean isRealName() {
        if (KkkService.session.regType == 1) {
            return true;
        }
        return false;
    }

    public void createFloatView(final int[] statusBarView) {
        impl.onRefresh(statusBarView);
    }

    public void setDebuggable(boolean isDbug) {
        impl.setDebug(isDbug);
    }

    final void goPay(final Activity activity, KkkPayInfo payInfo) {
        impl.pay(activity, payInfo);
    }

    /**
     * A missing key or bad JSON lands in the catch below, which only prints the trace: no payment
     * starts and no dialog is shown.
     */
    final void doPay(final Activity activity, final KkkPayInfo payInfo, String result) {
        try {
            SdkApi webapi = SdkApi.getInstance(activity);
            String decryptJsonString = webapi.decryptResponse(result);
            Logger.d("decryptResult:" + decryptJsonString);

            JSONObject jsonObject = new JSONObject(decryptJsonString);

            // Only a charge_real_name_cfg of 0 goes on to the charge-limit check. Value 1 shows a
            // dialog with a single action and never pays. Value 2 shows a dialog whose continue
            // button is wired to this payInfo. Any other value does nothing.
            boolean needCheckChargeLimit = false;
            int charge_real_name_cfg = jsonObject.getInt("charge_real_name_cfg");
            if (charge_real_name_cfg == 0) {
                needCheckChargeLimit = true;
            } else if (charge_real_name_cfg == 1) {
                showChargeCheckRealName(activity, charge_real_name_cfg, null, null);
            }

            if (charge_real_name_cfg == 2) {
                View.OnClickListener nowListener = new PayConfirmClickListener(this, activity, payInfo);
                View.OnClickListener accountListener = new AccountClickListener(this, activity);
                showChargeCheckRealName(activity, charge_real_name_cfg, nowListener, accountListener);
            }
            if (needCheckChargeLimit) {
                // Parses the decrypted string again to reach the nested charge_limit_cfg object.
                JSONObject chargeLimitCfg = new JSONObject(decryptJsonString);
                chargeLimitCfg = chargeLimitCfg.getJSONObject("charge_limit_cfg");

                int type = chargeLimitCfg.getInt("type");
                int mode = chargeLimitCfg.getInt("mode");

                // Mode 0 pays at once. Mode 1 shows a dialog with no way to pay. Mode 2 offers
                // "continue" and "settings" buttons. Other modes do nothing. The mode is passed to
                // showChargeCheck as its realNameCfg argument.
                if (mode == 0) {
                    goPay(activity, payInfo);
                } else if (mode == 1) {
                    showChargeCheck(activity, mode, type, null, null);
                } else if (mode == 2) {
                    View.OnClickListener nowListener = new PayNowClickListener(this, activity, payInfo);
                    View.OnClickListener accountListener = new AccountLoginClickListener(this, activity);
                    showChargeCheck(activity, mode, type, nowListener, accountListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendExtendDataRoleCreate(Activity activity, RoleData data) {
        impl.submitRoleCreate(activity, data);
    }

    public void submitExtendDataRoleLogin(Activity activity, RoleData data) {
        impl.roleLoginStats(activity, data);
    }

    public void init(final Activity activity, KkkinitInfo kkkinitinfo, InitCallBack callback3k) {
        impl.init(activity, kkkinitinfo, callback3k);
    }

    public void animation(final Activity activity, final AnimationCallBack uiCallBack) {
        impl.showSplash(activity, uiCallBack);
    }

    public void showloginView(final Activity activity, final LoginCallBack loginCallBack) {
        impl.login(activity, loginCallBack);
    }

    public void showReloginView(Activity activity, LoginCallBack loginCallBack) {
        impl.openLogin(activity, loginCallBack);
    }

    // 启动充值
    public void showChargeView(final Activity activity, final KkkPayInfo payInfo) {
        final boolean flag = payInfo.getIsOnlyPay();
        // && binds tighter than ||, so an only-pay request passes even when no one is logged in.
        if (flag || KkkService.isLogin && (KkkService.session != null)) {
            // Reached only on the only-pay path with no session: the server check is skipped and
            // payment starts directly.
            if (KkkService.session == null) {
                goPay(activity, payInfo);
                return;
            }
            SdkApi webapi = SdkApi.getInstance(activity);
            // The amount is scaled by 100 before it is sent. For example, an amount of 6 is sent
            // as 600.
            int amount = payInfo.getAmount() * 100;
            int scene = KkkService.session.sessionId;
            PayResultListener2 payResultListener = new PayResultListener2(this, activity, payInfo);
            webapi.requestChargeCheck(amount, scene, payResultListener);
        } else {
            String msg = "请先登录";
            ToastUitl.ToastMessage(activity, msg);
            return;
        }
    }

    /**
     * realNameCfg takes the limit mode from doPay, and type picks between "set a limit" (0) and
     * "limit exceeded" (any other value). The listeners are used only for mode 2 with type 0. Any
     * realNameCfg other than 1 or 2 just closes the previous dialog.
     */
    public void showChargeCheck(Activity activity, int realNameCfg, int type,
                                View.OnClickListener nowListener, View.OnClickListener accountListener) {
        if(baseHintDialog != null){
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }
        if (realNameCfg == 1) {
            baseHintDialog = new BaseHintDialog(activity);
            // In mode 1 the "set a limit" version has no close image, so the action button is the
            // only way on.
            if (type == 0) {
                baseHintDialog.setTitle("请设置每日充值限额");
                baseHintDialog.setContent("根据国家政策要求,游戏账号充值前需对每日充值额度进行限定");
                baseHintDialog.setAction("前往设置限额");
            } else {
                baseHintDialog.setTitle("超过充值限额");
                baseHintDialog.setContent("您的充值总金额已超过您设置的充值限制，建议前往设置中心进行限额修改");
                baseHintDialog.setAction("调整充值限额");
                baseHintDialog.showCloseImage();
            }
            View.OnClickListener switchListener = new AccountRegisterClickListener(this, activity);
            baseHintDialog.setActionClick(switchListener);
            baseHintDialog.show();
        } else if (realNameCfg == 2) {
            baseHintDialog = new BaseHintDialog(activity);
            if (type == 0) {
                baseHintDialog.setTitle("请设置每日充值限额");
                baseHintDialog.setContent("根据国家政策要求,游戏账号充值前需对每日充值额度进行限定");
                baseHintDialog.setAction("继续充值", "前往设置");
                baseHintDialog.setBottomActionClick(nowListener, accountListener);
                baseHintDialog.showBottomAction();
            } else {
                baseHintDialog.setTitle("超过充值限额");
                baseHintDialog.setContent("您的充值总金额已超过您设置的充值限制，建议前往设置中心进行限额修改");
                baseHintDialog.setAction("调整限额设置");
                baseHintDialog.showCloseImage();
                // In the exceeded case of mode 2, the caller's listeners are ignored and the one
                // action is wired to a new AccountSwitchClickListener instead.
                View.OnClickListener switchListener = new AccountSwitchClickListener(this, activity);
                baseHintDialog.setActionClick(switchListener);
            }
            baseHintDialog.show();
        }
    }

    /**
     * Needs a non-null session. The value returned is the session's channelId field.
     */
    public int getUserAge() {
        return KkkService.session.channelId;
    }

    /**
     * Same dismiss-then-replace rule as showChargeCheck. Mode 1 wires its one action to a new
     * AccountBindClickListener. Mode 2 uses the caller's two listeners for its "continue" and
     * "fill in" buttons.
     */
    public void showChargeCheckRealName(Activity activity, int realNameCfg, View.OnClickListener nowListener, View.OnClickListener accountListener) {
        if(baseHintDialog != null){
            baseHintDialog.dismiss();
            baseHintDialog = null;
        }
        if (realNameCfg == 1) {
            baseHintDialog = new BaseHintDialog(activity);
            baseHintDialog.setTitle("请完善您的个人信息");
            baseHintDialog.setContent("根据国家政策要求,游戏充值时需使用有效身份证进行实名制验证,请补充提交您的个人信息");
            baseHintDialog.setAction("填写我的实名信息");
            View.OnClickListener switchListener = new AccountBindClickListener(this, activity);
            baseHintDialog.setActionClick(switchListener);
            baseHintDialog.show();
        }
        if (realNameCfg == 2) {
            baseHintDialog = new BaseHintDialog(activity);
            baseHintDialog.setTitle("请完善您的个人信息");
            baseHintDialog.setContent("根据国家政策要求,游戏充值时需使用有效身份证进行实名制验证,请补充提交您的个人信息");
            baseHintDialog.showBottomAction();
            baseHintDialog.setAction("继续充值", "填写信息");
            baseHintDialog.setBottomActionClick(nowListener, accountListener);
            baseHintDialog.show();
        }
    }

    // 停止悬浮球使用
    public void DoRelease(final Context context) {
        impl.stopKkkService(context);
    }

    // 退出
    public void showExitView(Activity activity, ExitCallBack callBack) {
        impl.showExitDialog(activity, callBack);
    }

    public void setCommon3KSdkCallBack(Common3KCallBack common3k_sdk_callBack) {
        impl.setCommonCallBack(common3k_sdk_callBack);
    }

    public void initPluginInApplication(Context context) {
        impl.initTbs(context);
    }

    /**
     * Returns an empty string rather than null when no session exists, so callers can always use
     * the result as a string.
     */
    public String getUid() {
        if (KkkService.session == null) {
            return "";
        }
        return KkkService.session.userId;
    }

}
