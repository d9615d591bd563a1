/*
 * Sends a JSON report from the owner's channel activity, picking one of the reporter's two send
 * methods by platform id.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.json.JSONObject;

class ReportSendTask implements Runnable
{
	@Override
	public void run()
	{
		// Only the KKK_TENGXUN platform uses sendReport; any other id takes sendAlternateReport,
		// both tagged with YsdkChannel's static channel.
		if (owner.channel.platformId == CommonSdkChanleId.KKK_TENGXUN)
		{
			ExtendDataReporter.getInstance(owner.channel.activity)
					.sendReport(
							YsdkChannel.channel,
							data);
		}
		else
		{
			ExtendDataReporter.getInstance(owner.channel.activity)
					.sendAlternateReport(
							YsdkChannel.channel,
							data);
		}
	}

	ReportSendTask(YsdkChannel.YsdkCallbacks owner, JSONObject data)
	{
		this.owner = owner;
		this.data = data;
	}

	final JSONObject data;
	final YsdkChannel.YsdkCallbacks owner;
}
