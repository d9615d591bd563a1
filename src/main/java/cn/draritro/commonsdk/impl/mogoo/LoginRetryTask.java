/*
 * Sends message 1 to the channel's handler up to ten times, about a second apart, until inited is
 * set, then resets inited and stops.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.DebugLog;

class LoginRetryTask implements Runnable
{
	LoginRetryTask(YsdkChannel.YsdkCallbacks owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		for (int i = 0; i < 10; i++)
		{
			if (!owner.channel.inited)
			{
				try
				{
					// The sleep comes before each send, so the first request goes out after about
					// one second.
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				DebugLog.logDebug("延迟1秒，触发登录，次数" + (i + 1));
				owner.channel.handler.sendEmptyMessage(1);
			}
			else
			{
				owner.channel.inited = false;
				break;
			}
		}
	}

	final YsdkChannel.YsdkCallbacks owner;
}
