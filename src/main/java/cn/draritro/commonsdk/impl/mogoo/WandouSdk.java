/*
 * Wandoujia channel that sets channelName to "wandou" and takes all other behaviour from
 * BaseChannelSdk.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.impl.BaseChannelSdk;

public class WandouSdk extends BaseChannelSdk{

	public WandouSdk(){
		channelName="wandou";
	}
	
}
