/*
 * Reports a game session from its own thread: it sends the seconds since login with the extended
 * data, records game entry, then starts a RoleStatsTask thread that gets this task.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.pptv.vassdk.plug.agent.PptvVasPlugAgent;

class StatsStartTask implements Runnable
{
  final PptvSdkImpl owner;
  final Activity activity;
  final CommonSdkExtendData extendData;
  
  StatsStartTask(PptvSdkImpl sdkImpl, Activity gameActivity, CommonSdkExtendData data)
  {
    owner = sdkImpl;
    activity = gameActivity;
    extendData = data;
  }
  
  @Override
  public void run()
  {
    // Looper.prepare throws if this thread already has a looper, so the task must run on a thread
    // without one.
    Looper.prepare();
    long currentTimeMillis = System.currentTimeMillis();
    long l = PptvSdkImpl.getLoginTime();
    // seconds elapsed since the login time
    String sessionCount = (currentTimeMillis - l) / 1000L + "";
    ExtendDataReporter.getInstance(activity).report(PptvSdkImpl.getUserId(), extendData, sessionCount, "pptv");
    
    PptvVasPlugAgent.getInstance().statisticEnterGame(activity);
    
    Thread thread = new Thread(new RoleStatsTask(this));
    thread.start();
    PhoneInfoUtil.isFirst = true;
    
    // Quitting before loop lets loop deliver messages already due and then return, so run finishes
    // instead of blocking.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
