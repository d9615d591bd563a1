package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.diannaoban.sdk.AnquGameSDK;

import org.json.JSONObject;

class RoleDataTask
  implements Runnable
{
  final AnquSdkAdapter adapter;
  final Activity activity;
  final CommonSdkExtendData extendData;

  RoleDataTask(AnquSdkAdapter paramAnquSdkAdapter, Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.adapter = paramAnquSdkAdapter;
    this.activity = paramActivity;
    this.extendData = paramCommonSdkExtendData;
  }

  @Override
  public void run()
  {
    Looper.prepare();
    ExtendDataReporter.getInstance(this.activity).report(AnquSdkAdapter.userId, this.extendData, (System.currentTimeMillis() - AnquSdkAdapter.startTime) / 1000L + "", "anqu");
    PhoneInfoUtil.isFirst = true;
    int i = Integer.parseInt(this.extendData.getRoleLevel());
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put("roleId", this.extendData.getRoleId());
      localJSONObject.put("roleName", this.extendData.getRoleName());
      localJSONObject.put("roleLevel", i + "");
      localJSONObject.put("zoneId", this.extendData.getServceId());
      localJSONObject.put("zoneName", this.extendData.getServceName());
      AnquGameSDK.defaultSDK().submitExtendData(this.activity, "loginGameRole", localJSONObject);
      Log.e("AnquGameSDK", "提交游戏扩展数据功能调用成功");
    }
    catch (Exception localException)
    {
      // submitting role data is best effort
    }
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
