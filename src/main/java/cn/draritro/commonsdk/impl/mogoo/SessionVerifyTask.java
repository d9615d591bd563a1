/*
 * After a short pause, posts the session token and the adapter's stored ids to a platform
 * endpoint, then hands the raw response to the adapter's handler.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.ExtendDataReporter;

import java.util.HashMap;

class SessionVerifyTask implements Runnable {

	final JodoSdkAdapter owner;
	final String sessionToken;

	SessionVerifyTask(JodoSdkAdapter owner, String sessionToken) {
		this.owner = owner;
		this.sessionToken = sessionToken;
	}

	@Override
	public void run() {
		try {
			// If interrupted, it only prints the trace and goes on with the request.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", "jodo");
		map.put("ac", "auth_code");
		// jodoData needs at least three entries, sent as cpid, gameid and channelid.
		map.put("cpid", owner.jodoData[0]);
		map.put("gameid", owner.jodoData[1]);
		map.put("sessiontoken", sessionToken);
		map.put("channelid", owner.jodoData[2]);
		map.put("gameuid", owner.userId);
		String url = "https://gameapi.example/platform_api/";

		String result = ExtendDataReporter.getInstance(owner.activity).request(url, map);
		// The response goes out as message what 1 with the result as obj, so it is handled on the
		// handler's thread.
		owner.handler.obtainMessage(1, result).sendToTarget();
	}
}
