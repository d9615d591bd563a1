/*
 * Serializable record of one account's login state, with public fields that callers read and write
 * directly. With no declared serialVersionUID, Java derives one from the class shape, so changing
 * its fields stops older serialized copies from being read.
 */
package cn.draritro.sdk.entry;

import java.io.Serializable;

public class Session
  implements Serializable
{
  public int sessionId;
  public String userId;
  public String userName;
  public String password;
  public String email;
  public double money;
  public int autoLogin;
  public String timestamp;
  public String key;
  public String sign;
  public long lastLoginTime;
  public String newPassword;
  public String mobile;
  public int realNameState;
  public int vipLevel;
  public int regType;
  public int loginCount;
  public String avatar;
  public int channelId;
  public int rechargeLimitState;

  @Override
  public String toString()
  {
    // Covers only some fields: userId, realNameState, vipLevel, regType, loginCount, avatar,
    // channelId and rechargeLimitState are left out.
    return "Session [sessionId=" + this.sessionId + ", userName=" + this.userName + ", password=" + this.password + ", email=" + this.email + ", money=" + this.money + ", autoLogin=" + this.autoLogin + ", timestamp=" + this.timestamp + ", key=" + this.key + ", sign=" + this.sign + ", lastLoginTime=" + this.lastLoginTime + ", newPassword=" + this.newPassword + ", mobile=" + this.mobile + "]";
  }
}
