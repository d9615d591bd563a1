/*
 * Public entry class for this channel: it takes all behaviour from YsdkChannel and passes init
 * through unchanged.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

public class CommonSdkImpl
  extends YsdkChannel
{
  @Override
  public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack)
  {
    super.init(activity, initInfo, callBack);
  }
}
