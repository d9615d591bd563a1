/*
 * Handles the 360 SDK exit callback. An empty params string is ignored; otherwise it is parsed,
 * and only choice 2 is acted on.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooExitListener implements IDispatcherCallback {
	final Sdk360Impl owner;
	QihooExitListener(Sdk360Impl _this)
	{
		this.owner=_this;
	}
	@Override
	public void onFinished(String params) {
		if (!TextUtils.isEmpty(params)) {
			CommonBackExitInfo exitInfo=CommonBackExitInfo.parseJson(params);
			switch (exitInfo.which) {
				case 2:
					// The exit is reported to the server only when Sdk360Impl holds extended data,
					// but the game callback is notified with 0 either way.
					if(Sdk360Impl.extendData!=null)
					{
						Sdk360Impl.reportExitServer(owner.getActivity(), Sdk360Impl.extendData);
					}
					Sdk360Impl.getCallBack(owner).exitViewOnFinish(exitInfo.toString(),0);
					break;
			}
		}
	}

}
