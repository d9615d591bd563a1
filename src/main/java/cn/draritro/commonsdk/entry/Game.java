/*
 * Carries the ids a channel assigns to a game (cp app id, game id, server id and channel id), read
 * and written through plain getters and setters. The fields are package-private, so same-package
 * code can skip the setters.
 */
package cn.draritro.commonsdk.entry;

public class Game {
	 int cpId;   // 渠道给cp分配的appid 如果没有就填0
	 int gameId; //  渠道的游戏id 如果没有就直接填cp给的appId
	 int serverId;   //服务器id  如果没有就填0
	 String channelId; // 渠道id
	public int getCpId() {
		return cpId;
	}
	public void setCpId(int cpId) {
		this.cpId = cpId;
	}
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public int getServerId() {
		return serverId;
	}
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	/**
	 * Starts all three numeric ids at 0 and channelId at an empty string, so getters return no
	 * null until a setter passes one.
	 */
	public Game(){
		super();
		cpId = 0;
		gameId = 0;
		channelId = "";
		serverId = 0;
	}
}
