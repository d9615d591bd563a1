package cn.draritro.commonsdk.impl.mogoo;

public class WandouSdk extends BaseChannelSdk{

	public WandouSdk(){
		channelName="wandou";
	}
	
}
