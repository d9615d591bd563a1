/*
 * Relays the result of the Youku quit request to the owner's callback: code -1 with the SDK
 * message on failure, and 0 on success.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuExitCallback implements YKCallBack {
		final YoukuSdk owner;

		 YoukuExitCallback(YoukuSdk youkuSdk) {
			owner = youkuSdk;
		}

		@Override
		public void onFailed(String msg) {
			owner.callBack.exitViewOnFinish("退出失败="
					+ msg, -1);

		}

		@Override
		public void onSuccess(Bean bean) {
			owner.callBack.exitViewOnFinish("退出成功",
					0);
		}
	}
