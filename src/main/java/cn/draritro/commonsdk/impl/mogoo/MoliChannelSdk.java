/*
 * Defines the "moli" channel, reusing BaseChannelSdk behaviour and setting only its channel name.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.impl.BaseChannelSdk;

public class MoliChannelSdk extends BaseChannelSdk {

    public MoliChannelSdk() {
        super();
        channelName = "moli";
    }
}
