package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;
import com.immomo.gamesdk.trade.MDKTrade;
import com.immomo.gamesdk.trade.MDKTradeType;
import com.immomo.gamesdk.trade.TradeIntentCallBack;

import java.util.List;

import cn.draritro.commonsdk.util.DebugLog;

/**
 * MOMO支持的activity
 */
public class MoMoActivity extends Activity {

    public static CommonSdkCallBack callback = null;
    private static String homeUrl = "http://www.immomo.com";
    public static boolean isAppActive = false;//当前游戏页面是否在前台

    public MoMoActivity() {
        handler = new MoMoHandler(this);
        tradeCallBack = new MoMoTradeCallBack(this);
        loginCallBack = new MoMoLoginCallBack(this);
    }
    MDKPersional userInfo;
    Handler handler;
    private CommonSdkChargeInfo chargeInfo;
    TradeIntentCallBack tradeCallBack;
    private HttpCallBack<MDKPersional> loginCallBack;
    private int requestId;//请求的ID

    private final String sdkName = "momo";
    private String checkUrl = "https://game-api.immomo.com/game/2/server/app/check";

    private void startPay(CommonSdkChargeInfo commonSdkChargeInfo) {
        try {
            DebugLog.logDebug("调用支付");
            MDKTrade.getInstance().gotoPay(commonSdkChargeInfo.getProductId(), commonSdkChargeInfo.getOrderId(), MDKTradeType.COMMTRADE, this.tradeCallBack, this);
            DebugLog.logDebug("调用支付end");
        } catch (MDKException e) {
            e.printStackTrace();
            DebugLog.logDebug("调用支付MDKException");
            onChargeIncomplete();
            return;
        }
    }

    private void login2() {
        MDKMomo.defaultMDKMomo().login(this, this.loginCallBack);
    }

    protected void onChargeIncomplete() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = -2;
        info.desc = "充值流程未完成";

        callback.chargeOnFinish(info.toString(), info.statusCode);
        this.finish();
    }

    //返回登陆码
    void onLoginFinish(int code) {
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        info.timestamp = System.currentTimeMillis() + "";
        info.statusCode = code;

        callback.loginOnFinish(info.toString(), info.statusCode);
        finish();
    }

    protected void onChargeSuccess() {
        CommonBackChargeInfo info = new CommonBackChargeInfo();
        info.statusCode = 0;
        info.desc = "充值流程完成";

        callback.chargeOnFinish(info.toString(), info.statusCode);
        this.finish();
    }

    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    //返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 272:

                break;
            default: {
                switch (requestCode) {
                    case 122: {
                        MDKMomo.defaultMDKMomo().loginWithAuth(requestCode, resultCode, data, this.loginCallBack, this);
                    }
                    default:
                        break;
                }
                break;
            }
        }
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestId = getIntent().getIntExtra("requestId", 0);
        //进行的操作由requestId来决定

        //登陆｜支付 ， 不同的调用

        //登陆的操作是，由requestID来控制的，支付带上了一个参数
        if (requestId == 0) {
            login2();//登陆
        } else if (requestId == 1) {
            chargeInfo = (CommonSdkChargeInfo) getIntent().getSerializableExtra("info");
            startPay(chargeInfo); //支付
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果没有运行
        if (!isAppActive) {
            //开启监听
            MDKMomo.defaultMDKMomo().appBecomeActive();
            System.out.println("进入前台isActive==" + isAppActive);
            isAppActive = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppForeground()) {
            isAppActive = false;
            System.out.println("推到后台isActive==" + isAppActive);
            //结束监听
            MDKMomo.defaultMDKMomo().appBecomeBackgroud();
        }
    }
}
