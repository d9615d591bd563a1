/*
 * Receives report-data results and ignores them: isOK is called, but its value is never used.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.model.SGResult;

final class ReportDataCallBack
  implements SGReportDataBackInf
{
  public void onCallBack(SGResult result)
  {
    result.isOK();
  }
}
