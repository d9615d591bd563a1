package com.peltetra.framework;

/**
 * 游戏角色信息，由游戏经RSDKUser.setGameUserInfo传给用户插件。
 */
public class GameUserInfo {
	public String platformUserID;
	public String gameUserID;
	public String gameUserName;
	public String level;
	public String zoneID;
	public String zoneName;
	public String isPayUser;
	public String backday;
	public String inGuide;
	public String isNew;
	/** "0" 登录，"1" 创建角色，"2" 升级 */
	public String logType;
	public String extData;
}
