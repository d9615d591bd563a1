/*
 * Holds an access token and its lifetime. pareJson fills only the access token and expiry, leaving
 * refresh token, scope, start time and message for callers to set.
 */
package cn.draritro.commonsdk.entry;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo {
	
	private String accessToken;
    private String refreshToken;
    /**
     * Boxed, so getExpiresIn returns null on an instance not built by pareJson until setExpiresIn
     * is called.
     */
    private Long expiresIn;
    private String scope;
    
    private long startTime;
    private String message;
    
   
	/**
	 * Uses optString and optLong, so a missing access_token becomes an empty string and a missing
	 * expires_in becomes 0. Null is returned only for empty input or text that does not parse as a
	 * JSON object.
	 */
	public static TokenInfo pareJson(String jsonStr) {
        TokenInfo tokenInfo = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                String token = json.optString("access_token");
                long expires_in = json.optLong("expires_in");
                tokenInfo = new TokenInfo();
                tokenInfo.setAccessToken(token);
                tokenInfo.setExpiresIn(expires_in);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tokenInfo;
    }
    
    public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
   
}
