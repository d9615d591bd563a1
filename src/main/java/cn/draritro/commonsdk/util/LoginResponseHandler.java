package cn.draritro.commonsdk.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler 
  extends Handler
{
  final LoginManager manager;
  
  LoginResponseHandler(LoginManager manager)
  {
    this.manager = manager;
  }
  
  public void handleMessage(Message msg)
  {
    String str = (String)msg.obj;
    if (TextUtils.isEmpty(str))
    {
      LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
      return;
    }
    try
    {
      JSONObject json = new JSONObject(str);
      boolean state = json.optBoolean("state", false);
      boolean forbid = json.optBoolean("forbid", false);
      if (json.has("info")) {
        this.manager.handleLoginResponse(msg.what, json);
      }
      if (forbid)
      {
        ToastUtil.showToast(LoginManager.activity, json.getString("msg"));
        return;
      }
      if (state)
      {
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
          LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
          return;
        }
        String title = data.optString("title");
        str = data.optString("content");
        if (TextUtils.isEmpty(str))
        {
          LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
          return;
        }
        NoticeDialog dialog = new NoticeDialog(LoginManager.activity);
        dialog.setNoticeTitle(title);
        dialog.setNoticeContent(str);
        dialog.setButtonListener(this.manager.new LoginClickListener(LoginManager.activity, dialog, CommonBackLoginInfo.getInstance(), LoginManager.callBack));
        dialog.show();
        return;
      }
      if (LoginManager.handler != null)
      {
        JSONObject info = json.getJSONObject("info");
        if (info.has("ext"))
        {
          DebugLog.logDebug("json.ext = " + info.getString("ext"));
          if (info.getString("ext").equals("[]"))
          {
            DebugLog.logDebug("mCallBackHanlder.sendEmptyMessage(200)");
            LoginManager.handler.sendEmptyMessage(200);
            return;
          }
          Message resultMsg = new Message();
          resultMsg.what = 200;
          Bundle bundle = new Bundle();
          bundle.putString("data", info.getString("ext"));
          resultMsg.setData(bundle);
          DebugLog.logDebug("mCallBackHanlder.sendMessage(message)");
          LoginManager.handler.sendMessage(resultMsg);
          return;
        }
        DebugLog.logDebug("mCallBackHanlder.sendEmptyMessage(200)");
        LoginManager.handler.sendEmptyMessage(200);
        return;
      }
      LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
    }
  }
}
