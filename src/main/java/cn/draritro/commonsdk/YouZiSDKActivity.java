package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.impl.mogoo.YouZiSdkAdapter;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

public class YouZiSDKActivity extends Activity {

    public static CommonSdkCallBack callback = null;
    final int payRequestCode = 1000;
    final int loginRequestCode = 1001;
    String[] appKeys;

    private void startPay(CommonSdkChargeInfo payInfo) {
        Intent pay = new Intent();
        pay.setClassName(this, "com.u7u7.api.g.GameApiMainActivity");
        pay.putExtra("appid", Integer.valueOf(appKeys[0]));
        pay.putExtra("clientkey", appKeys[1]);
        pay.putExtra("aid", PhoneInfoUtil.getServiceID(this));
        try {
            pay.putExtra("sid", Integer.valueOf(payInfo.getServerId()));
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug("服务器参数不能为string");
            pay.putExtra("sid", 1106001001);
        }
        DebugLog.logDebug("sid" + payInfo.getServerId());
        pay.putExtra("targetid", "456");//角色id
        pay.putExtra("cost", payInfo.getAmount() / 100);// 游戏点单位为元
        // 支持的支付模式
        pay.putExtra("paytype", "");// 为空表示支持充值、支付宝、移动等
        pay.putExtra("gamerate", payInfo.getRate());// 游戏点与人民币比例 ，默认为 10 ，即1元 = 10游戏点
        pay.putExtra("username", YouZiSdkAdapter.userId + "");
        pay.putExtra("pointname", payInfo.getProductName());// 游戏点名称,默认为"点卷"
        pay.putExtra("ordernumber", payInfo.getOrderId() + "");
        startActivityForResult(pay, payRequestCode);
    }

    private void startLogin(String type) {
        Intent login = new Intent();
        login.setClassName(this, "com.u7u7.api.g.GameApiLoginActivity");
        login.putExtra("appid", Integer.valueOf(appKeys[0]));
        login.putExtra("clientkey", appKeys[1]);
        login.putExtra("aid", PhoneInfoUtil.getServiceID(this));
        login.putExtra("sid", PhoneInfoUtil.getServiceID(this));
        login.putExtra("targetid", "456");
        // 强制刷新登录 可以在比如注销后调用
        if ("relogin".equals(type)) {
            login.putExtra("nocache", true);
        } else {
            login.putExtra("nocache", false);
        }
        // 应用渠道，格式为from_****
        login.putExtra("adsource", "");
        startActivityForResult(login, loginRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case payRequestCode:
                LoginManager.notifyChargeResult(callback, resultCode == RESULT_OK ? 0 : -2);
                finish();
                break;
            case loginRequestCode:
                if (data == null) {
                    callback.loginOnFinish("登陆返回", 2);
                    finish();
                    return;
                }
                Bundle bd = data.getExtras();
                if (bd != null) {
                    String UID = bd.getString("username");
                    String.valueOf(resultCode);
                    if (TextUtils.isEmpty(UID)) {
                        LoginManager.notifyLoginResult(this, callback, -1);
                    } else {
                        YouZiSdkAdapter.userId = UID;
                        YouZiSdkAdapter.loginWithUid(UID, "");
                        break;
                    }
                } else {
                    callback.loginOnFinish("登陆返回", 2);
                }
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }
        appKeys = PhoneInfoUtil.getKeyId(this);
        if ("login".equals(type)) { // 登录
            startLogin(type);
        } else if ("relogin".equals(type)) {// 注销后，强制刷新
            startLogin(type);
        } else if ("pay".equals(type)) {// 充值
            CommonSdkChargeInfo payInfo = (CommonSdkChargeInfo) getIntent().getSerializableExtra("payInfo");
            startPay(payInfo);
        }

    }


}
