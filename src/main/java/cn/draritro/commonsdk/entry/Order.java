package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单（Jolo渠道按json交给SDK）
 */
public class Order {
	private String amount;
	private String gameCode;
	private String gameName;
	private String gameOrderid;
	private String notifyUrl;
	private String productDes;
	private String productID;
	private String productName;
	private String session;
	private String usercode;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGameOrderid(String gameOrderid) {
		this.gameOrderid = gameOrderid;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String toJsonOrder() {
		JSONObject json = new JSONObject();
		try {
			json.put("amount", amount);
			json.put("gameCode", gameCode);
			json.put("gameName", gameName);
			json.put("gameOrderid", gameOrderid);
			json.put("notifyUrl", notifyUrl);
			json.put("productDes", productDes);
			json.put("productID", productID);
			json.put("productName", productName);
			json.put("session", session);
			json.put("usercode", usercode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
