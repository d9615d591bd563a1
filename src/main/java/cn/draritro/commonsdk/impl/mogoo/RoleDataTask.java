/*
 * Runs on a worker thread to report a role's extended data twice: first through ExtendDataReporter
 * with the seconds elapsed since the adapter's start time, then as a "loginGameRole" JSON payload
 * to AnquGameSDK. It reads the adapter's static userId and startTime and sets the shared
 * PhoneInfoUtil.isFirst flag.
 */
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

  RoleDataTask(AnquSdkAdapter adapter, Activity activity, CommonSdkExtendData extendData)
  {
    this.adapter = adapter;
    this.activity = activity;
    this.extendData = extendData;
  }

  @Override
  public void run()
  {
    // Gives this worker thread its own Looper before the reporting calls run.
    Looper.prepare();
    // Elapsed time is sent as whole seconds in a string, so 125400 ms after startTime gives "125".
    ExtendDataReporter.getInstance(this.activity).report(AnquSdkAdapter.userId, this.extendData, (System.currentTimeMillis() - AnquSdkAdapter.startTime) / 1000L + "", "anqu");
    PhoneInfoUtil.isFirst = true;
    JSONObject json = new JSONObject();
    try
    {
      // A role level that is not a number throws here, before any field is added, so nothing is
      // submitted.
      int level = Integer.parseInt(this.extendData.getRoleLevel());
      json.put("roleId", this.extendData.getRoleId());
      json.put("roleName", this.extendData.getRoleName());
      json.put("roleLevel", level + "");
      json.put("zoneId", this.extendData.getServceId());
      json.put("zoneName", this.extendData.getServceName());
      AnquGameSDK.defaultSDK().submitExtendData(this.activity, "loginGameRole", json);
      Log.e("AnquGameSDK", "提交游戏扩展数据功能调用成功");
    }
    catch (Exception e)
    {
      // submitting role data is best effort
    }
    // Quitting before looping lets loop deliver only messages already due and then return, so the
    // thread can end.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
