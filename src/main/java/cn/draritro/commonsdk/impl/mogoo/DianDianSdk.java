/*
 * Reuses LbSdkAdapter unchanged, except that its instance initializer sets channel to "diandian".
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.api.ChannelSdk;

public class DianDianSdk extends LbSdkAdapter implements ChannelSdk {
	{
		this.channel = "diandian";
	}
}
