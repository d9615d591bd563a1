package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.ExtendDataReporter;

import org.json.JSONObject;

class ReportSendTask implements Runnable
{
	@Override
	public void run()
	{
		if (owner.channel.platformId == 33)
		{
			ExtendDataReporter.getInstance(YsdkChannel.getActivity(owner.channel))
					.sendReport(
							YsdkChannel.channel,
							data);
		}
		else
		{
			ExtendDataReporter.getInstance(YsdkChannel.getActivity(owner.channel))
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
