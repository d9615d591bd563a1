/*
 * The Fanyue adapter, reporting the channel name "fyduowan" instead.
 */
package cn.draritro.commonsdk.impl.mogoo;

public class FyduowanSdkAdapter extends FanyueSdkAdapter{

	public FyduowanSdkAdapter() {
		channelName = "fyduowan";
	}
}
