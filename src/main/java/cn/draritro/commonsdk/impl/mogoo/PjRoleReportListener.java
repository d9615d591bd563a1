/*
 * Handles the HTTP response to a role-info report by logging a debug line; neither the response
 * text nor the owning PaojiaoReportDelegate is read.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

import com.paojiao.sdk.utils.HttpPost;

class PjRoleReportListener implements HttpPost.HttpPostResponse
{
  final PaojiaoReportDelegate owner;
  
  PjRoleReportListener(PaojiaoReportDelegate delegate)
  {
    owner = delegate;
  }
  
  public void response(String result)
  {
    DebugLog.logDebug("玩家信息上报成功！");
  }
}
