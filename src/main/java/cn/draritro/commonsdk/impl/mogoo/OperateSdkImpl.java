package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateSdkImpl implements ChannelSdk
{
    Activity          activity;

    OperateCenter     operateCenter;

    String            userId            = null;

    CommonSdkCallBack callBack;

    static long       loginTime         = 0;

    boolean           pendingRelogin = false;

    class QuitListener implements OperateCenter.OnQuitGameListener
    {
        final OperateSdkImpl owner;

        QuitListener(OperateSdkImpl owner) {
            this.owner = owner;
        }

        public void onGameQuit() {
            if ((OperateSdkImpl.loginTime + 1800000) > System.currentTimeMillis()) {
                DebugLog.logDebug("退出游戏取消");
                return;
            }
            DebugLog.logDebug("退出游戏");
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setTitle("确定退出游戏？");
            builder.setMessage("点击确定退出游戏！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    DebugLog.printInfo("可在退出游戏时的回调函数中，加入游戏退出逻辑！");
                    PhoneInfoUtil.exit4399SDK(owner.activity);
                    owner.pendingRelogin = false;
                    System.exit(0);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    class LoginListener2 implements OperateCenter.OnLoginFinishedListener {
        final OperateSdkImpl owner;

        LoginListener2(OperateSdkImpl owner) {
            this.owner = owner;
        }

        public void onLoginFinished(boolean loginSuccess, int sqResultCode, User user) {
            String resultCodeMsg = OperateCenter.getResultMsg(sqResultCode);
            DebugLog.logDebug(resultCodeMsg + ": " + user);
            if (loginSuccess) {
                DebugLog.logDebug("登陆成功！用户记录如下:" + user);
                DebugLog.printInfo("\n初始化成功返回：UID, " + user.getNick() + ", STATE" + user.getState());
                loginTime = System.currentTimeMillis();
                owner.userId = user.getUid();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", owner.userId);
                    jsonObject.put("state", user.getState());
                    jsonObject.put("key", PhoneInfoUtil.getAppId(owner.activity));
                    jsonObject.put("channel", "4399");
                    jsonObject.put("game_id", PhoneInfoUtil.getGameId(owner.activity));
                    CommonBackLoginInfo.getInstance().setSessionData(jsonObject);
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void init(final Activity activity,CommonSdkInitInfo showViewSizeInfo, final CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        String gameId = String.valueOf(PhoneInfoUtil.getAppId(this.activity));
        if (TextUtils.isEmpty(gameId)) {
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        // orientation value passed to the SDK: 1 when not landscape, 0 when landscape
        boolean isPortrait;
        if (showViewSizeInfo.isLandScape()) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }
        this.operateCenter = OperateCenter.getInstance();
        this.operateCenter.setConfig(new OperateCenterConfig.Builder(activity).setDebugEnabled(false).setOrientation(isPortrait ? 1 : 0)
                .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT).setSupportExcess(false).setGameKey(gameId).build());
            this.operateCenter.init(this.activity, new OperateAccountListener(this, callBack));
    }

    @Override
    public void reloginIfPending(final Activity activity,boolean isPaused) {
        this.activity = activity;
        if (isPaused && pendingRelogin) {
            callBack.ReloginOnFinish("切换账号", 4);
            LoginManager.startLogin(this.activity, CommonBackLoginInfo.getInstance(), "4399",
                    callBack);
            pendingRelogin = false;
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
    }

    @Override
    public boolean shouldQuit( Activity activity) {
        this.activity = activity;
        if (this.operateCenter != null) {
            this.operateCenter.shouldQuitGame(activity, new QuitListener(this));
        }
        return true;
    }

    class ExtendDataTask implements Runnable {
        final CommonSdkExtendData extendData;
        final OperateSdkImpl      owner;
        final Activity            activity;

        ExtendDataTask(OperateSdkImpl owner, CommonSdkExtendData extendData, Activity activity) {
            this.owner = owner;
            this.extendData = extendData;
            this.activity = activity;
        }

        public void run() {
            PhoneInfoUtil.SubmitExtendData4399(this.owner.activity, this.extendData.getData());
        }
    }



    class RechargeListener implements OperateCenter.OnRechargeFinishedListener {
        final OperateSdkImpl owner;

        RechargeListener(OperateSdkImpl owner) {
            this.owner = owner;
        }

        public void onRechargeFinished(boolean success, int code, String message) {
            DebugLog.logDebug("onRechargeFinished");
            if (success) {
                owner.callBack.chargeOnFinish("充值成功",1);
            } else {
                owner.callBack.chargeOnFinish("充值失败", -2);
            }
        }
    }

    @Override
    public boolean needsExitConfirm( Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void submitExtendData( Activity activity, CommonSdkExtendData extendData) {
        new Thread(new ExtendDataTask(this, extendData, activity)).start();
    }

    @Override
    public void login( Activity activity,  CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        loginTime = System.currentTimeMillis();
        operateCenter.login(activity, new OperateLoginListener(this,activity));
    }

    @Override
    public String getPayInfo( CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void switchAccount( Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;

            operateCenter.switchAccount(activity, new LoginListener2(this));
    }

    @Override
    public boolean isSupportLogout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void pay(final Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;

        if (!operateCenter.isLogin()) {
            this.callBack.chargeOnFinish("请先登录", -1);
            return;
        }

            if (chargeInfo.getAmount() >= 100) {

                // amount is given in fen, the SDK expects yuan
                int amountYuan = chargeInfo.getAmount() / 100;
                operateCenter.recharge(activity, amountYuan, chargeInfo.getOrderId(),  chargeInfo.getProductName(), new RechargeListener(this));
            } else {
                this.callBack.chargeOnFinish("充值金额要大于等于1元", -1);
            }
    }

    @Override
    public void onDestroy( Activity activity) {
        this.activity = activity;

            if (this.operateCenter != null) {
                this.operateCenter.destroy();
            }

    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;

            if (this.operateCenter != null) {
                this.operateCenter.logout();
            }
            return true;

    }

}
