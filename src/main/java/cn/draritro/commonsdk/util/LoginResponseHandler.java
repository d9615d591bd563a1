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
  
  LoginResponseHandler(LoginManager paramLoginManager)
  {
    this.manager = paramLoginManager;
  }
  
  public void handleMessage(Message paramMessage)
  {
    String str = (String)paramMessage.obj;
    if (TextUtils.isEmpty(str))
    {
      LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
      return;
    }
    try
    {
      JSONObject localJSONObject = new JSONObject(str);
      boolean bool1 = localJSONObject.optBoolean("state", false);
      boolean bool2 = localJSONObject.optBoolean("forbid", false);
      if (localJSONObject.has("info")) {
        this.manager.handleLoginResponse(paramMessage.what, localJSONObject);
      }
      if (bool2)
      {
        ToastUtil.showToast(LoginManager.activity, localJSONObject.getString("msg"));
        return;
      }
      if (bool1)
      {
        JSONObject localData = localJSONObject.optJSONObject("data");
        if (localData == null) {
          LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
          return;
        }
        String str1 = localData.optString("title");
        str = localData.optString("content");
        if (TextUtils.isEmpty(str))
        {
          LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
          return;
        }
        NoticeDialog localNoticeDialog = new NoticeDialog(LoginManager.activity);
        localNoticeDialog.setNoticeTitle(str1);
        localNoticeDialog.setNoticeContent(str);
        localNoticeDialog.setButtonListener(this.manager.new LoginClickListener(LoginManager.activity, localNoticeDialog, CommonBackLoginInfo.getInstance(), LoginManager.callBack));
        localNoticeDialog.show();
        return;
      }
      if (LoginManager.handler != null)
      {
        JSONObject localInfo = localJSONObject.getJSONObject("info");
        if (localInfo.has("ext"))
        {
          DebugLog.logDebug("json.ext = " + localInfo.getString("ext"));
          if (localInfo.getString("ext").equals("[]"))
          {
            DebugLog.logDebug("mCallBackHanlder.sendEmptyMessage(200)");
            LoginManager.handler.sendEmptyMessage(200);
            return;
          }
          Message localMessage = new Message();
          localMessage.what = 200;
          Bundle localBundle = new Bundle();
          localBundle.putString("data", localInfo.getString("ext"));
          localMessage.setData(localBundle);
          DebugLog.logDebug("mCallBackHanlder.sendMessage(message)");
          LoginManager.handler.sendMessage(localMessage);
          return;
        }
        DebugLog.logDebug("mCallBackHanlder.sendEmptyMessage(200)");
        LoginManager.handler.sendEmptyMessage(200);
        return;
      }
      LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      LoginManager.loginWithAccount(LoginManager.activity, CommonBackLoginInfo.getInstance().userId, CommonBackLoginInfo.getInstance().userName, LoginManager.callBack);
    }
  }
}
