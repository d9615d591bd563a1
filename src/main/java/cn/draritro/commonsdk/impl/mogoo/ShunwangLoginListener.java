/*
 * Handles Shunwang login events for a ShunwangSdkAdapter, writing identity values back into its
 * fields and statics. When the SDK hands back a ticket, it signs a verification request, fetches
 * the XML reply and parses it with the adapter's LoginResultHandler. The access token, refresh
 * token and guid from that reply go to the SDK session. A successful login forwards account
 * details to LoginManager under the "sw" channel tag, and failures are reported with code -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginManager;

import com.shunwang.sdk.game.listener.OnLoginResponseListener;
import com.shunwang.sdk.game.login.UserInfo;
import com.shunwang.sdk.game.utils.DateUtils;
import com.shunwang.sdk.game.utils.Md5Encrypt;
import com.shunwang.sdk.game.utils.NetworkManager;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

class ShunwangLoginListener implements OnLoginResponseListener {
    final ShunwangSdkAdapter adapter;

    ShunwangLoginListener(ShunwangSdkAdapter shunwangSdkAdapter) {
        this.adapter = shunwangSdkAdapter;
    }
    
    public void onSDKClose() {
    	
    }
    
    public void onLoginSucceed(String guid, String account) {
		this.adapter.guid = guid;
		ShunwangSdkAdapter.loginAccount = account;
		this.adapter.memberId = account;
		// userId mirrors the account just stored, so the account is passed twice below.
		this.adapter.userId = ShunwangSdkAdapter.loginAccount;
		LoginManager.loginWithAccountAndGame(ShunwangSdkAdapter.activity, ShunwangSdkAdapter.loginAccount, this.adapter.userId, "sw", this.adapter.callback);
    }

	public void onLoginFailed() {
		LoginManager.notifyLoginResult(ShunwangSdkAdapter.activity, this.adapter.callback, -1);
	}

	public void onLogOutSucceed() {
		this.adapter.callback.ReloginOnFinish("切换成功", 0);
	}

    @Override
    public void onTicketBack(UserInfo userInfo) {
        String ticket = userInfo.getTicket();
        this.adapter.memberId = userInfo.getUserId();
        String time = DateUtils.getCurrentDateStamp();
		// sign: upper-cased MD5 of the URL-encoded, upper-cased "siteId|time|memberId|ticket|appKey"
		StringBuilder sb = new StringBuilder();
		sb.append(this.adapter.siteId + "|");
		sb.append(time + "|");
		sb.append(this.adapter.memberId + "|");
		sb.append(ticket + "|");
		sb.append(this.adapter.appKey);
		String sign = null;
		try {
			sign = URLEncoder.encode(sb.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e("TICKETCZD", "URLEncoder 编码格式不正确!");
		}
		sign = Md5Encrypt.encrypt(sign.toUpperCase()).toUpperCase();
		// The host can be overridden through the shunwang.host system property; otherwise the
		// built-in default is used. The appKey goes only into the sign, never into the query.
		String url = System.getProperty("shunwang.host", "http://interface.kedou.com") + "/front/interface/verifyLoginStatus.htm?" +
				"siteId=" + this.adapter.siteId + 
				"&time=" + time + 
				"&gameId=" + this.adapter.gameId +
				"&memberId=" + this.adapter.memberId + 
				"&flagGuid=" + 1 +
				"&ticket=" + ticket + 
				"&sign=" + sign;
        InputStream in = new NetworkManager().sendRequest(url, "", "XML");
        // A new handler for each reply, so values from an earlier response are not carried over.
        this.adapter.loginResultHandler = this.adapter.new LoginResultHandler();
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
		try {
			// Rejects any DOCTYPE in the reply, so a response carrying one fails in parse below
			// and is reported as a login failure.
			spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (Exception e) {
			// not every parser supports this feature
		}
		try {
			this.adapter.saxParser = spf.newSAXParser();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		}
		try {
			this.adapter.saxParser.parse(in, this.adapter.loginResultHandler);
		} catch (Exception e) {
			e.printStackTrace();
			// Reports -1 and returns before guid, token or session are touched, leaving earlier
			// values in place.
			onLoginFailed();
			return;
		}
        // These stay null when the reply lacks the matching element.
        this.adapter.guid = this.adapter.loginResultHandler.getGuid();
        this.adapter.accessToken = this.adapter.loginResultHandler.getAccessToken();
        ShunwangSdkAdapter.sdkInstance.setSession(ShunwangSdkAdapter.activity, this.adapter.accessToken, this.adapter.loginResultHandler.getRefreshToken(), this.adapter.guid);
    }
}
