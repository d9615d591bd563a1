/*
 * A Runnable that waits one second and then records a create-role statistic with PptvVasPlugAgent
 * for the activity held by its StatsStartTask.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.pptv.vassdk.plug.agent.PptvVasPlugAgent;

class RoleStatsTask implements Runnable
{
  final StatsStartTask task;
  
  RoleStatsTask(StatsStartTask startTask)
  {
    task = startTask;
  }
  
  @Override
  public void run()
  {
    try
    {
      Thread.sleep(1000L);
    }
    catch (InterruptedException e)
    {
      // An interrupt is only printed, and the statistic is still sent straight away.
      e.printStackTrace();
    }
    PptvVasPlugAgent.getInstance().statisticCreateRole(task.activity);
  }
}
