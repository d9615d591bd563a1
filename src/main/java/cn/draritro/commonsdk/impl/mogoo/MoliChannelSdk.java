package cn.draritro.commonsdk.impl.mogoo;

public class MoliChannelSdk extends BaseChannelSdk {

    public MoliChannelSdk() {
        super();
        channelName = "moli";
    }
}
