package cn.draritro.commonsdk;

/**
 * 当前渠道的名字（由渠道实现设置，如"qq3k"）
 */
public class ChannelConfig {
	public static String channel;
}
