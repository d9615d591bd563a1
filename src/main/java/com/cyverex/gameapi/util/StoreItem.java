/*
 * Holds one purchasable item or payment order built from a JSON object, whose keys the constructor
 * copies into fields. Most fields cannot change after construction; only the order key, platform
 * user ID, VIP level and payment type have setters. getTotalPrice and getPID work out fallback
 * values when the JSON left a field zero or empty.
 */
package com.cyverex.gameapi.util;

import com.cyverex.gameapi.GameAPI;

import org.json.JSONObject;

public class StoreItem {
	private String _id;
	private String _platformId;
	private String _gameID;
	private String _name;
	private String _desc;
	private String _orderKey;
	private double _unitPrice;
	private double _totalPrice;
	private double _originPrice;

	private String _itemIndex;
	
	private String _payPluginId;
	
	/**
	 * 获取同步支付参数orderid
	 */
	public String getOrder()
	{
		return _orderKey;
	}
	
	/**
	 * 设置同步充值的orderid
	 */
	public void setOrder(String key){
		_orderKey=key;
	}
	
	private String _goldNum;
	private String _thirdPay;
	private int _count;
	private String _paymentType;
	private String _currency;
	private String _signature;
	private String _servertimestamp;
	private String _zoneID;
	private String _userName;
	private String _userLv;
	private String _extraData;
	private String _platformUID;

	private String _userVIPLv;
	private String _payurl;
	private boolean _tu;
	
	public String getPayPluginId()
	{
		return _payPluginId;
	}
	
	public double getUnitPrice() {
		return _unitPrice;
	}

	/**
	 * A zero total means no price was given, so the total is computed from unit price and count: a
	 * unitprice of 1.5 with a count of 4 gives 6.0.
	 */
	public double getTotalPrice() {
		if(_totalPrice==0){
			return _unitPrice*_count;}
		else{
			return _totalPrice;
		}
	}

	public String getSignature() {
		return _signature;
	}

	public double getOriginPrice() {
		return _originPrice;
	}

	public String getGoldNum() {
		return _goldNum;
	}

	public String getThirdPay() {
		return _thirdPay;
	}

	public String getZoneID() {
		return _zoneID;
	}

	public String getUserName() {
		return _userName;
	}

	public int getCount() {
		return _count;
	}

	public String getUserLv() {
		return _userLv;
	}

	public String getServerTimestamp() {
		return _servertimestamp;
	}

	public String getExtra() {
		return _extraData;
	}

	public String getPaymentType() {
		return _paymentType;
	}

	public String getCurrency() {
		return _currency;
	}

	public String getDescription() {
		return _desc;
	}

	public String getName() {
		return _name;
	}

	public String getID() {
		return _id;
	}

	public String getGameID() {
		return _gameID;
	}

	/**
	 * Prefers the platform item ID and falls back to the item ID when it is null or empty, which
	 * is the case when the JSON has no pid key.
	 */
	public String getPID() {
		if(_platformId==null){
			return _id;
		}
		if(!_platformId.isEmpty()){
			return _platformId;
		}
		else{
			return _id;
		}
	}

	public String getPlatformUID() {
		return _platformUID;
	}

	public void setPlatformUID(String platformUID) {
		_platformUID = platformUID;
	}

	/**
	 * Most defaults set here are overwritten below, because optString yields an empty string for a
	 * missing key. Only the currency and the pay plugin ID keep their defaults when the JSON lacks
	 * them.
	 */
	public StoreItem(JSONObject json) {
		_gameID = "";
		_name = "";
		_desc = "";
		_orderKey="";
		_unitPrice=0;
		_totalPrice=0;
		_originPrice=0;
		
		_itemIndex="";
		
		_goldNum = "";
		_thirdPay = "";
		_count=0;
		_paymentType = "";
		_currency = "usd";
		_signature="";
		_zoneID="";
		_userName = "";
		_userLv = _userVIPLv="";
		_extraData = "";
		_payurl = "";
		_servertimestamp = "";
		_tu = false;
		_payPluginId="";
		
		_id = json.optString("id");
		_platformId = json.optString("pid");
		_platformUID = json.optString("platformUserID");

		_name = json.optString("name");
		_desc = json.optString("desc");
		_orderKey=json.optString("order");
		// Numeric keys that are missing or not numbers read as 0, and getTotalPrice treats a zero
		// total as no total given.
		_unitPrice=json.optDouble("unitprice", 0);
		_totalPrice=json.optDouble("price", 0);
		_originPrice=json.optDouble("oldprice", 0);
		
		_goldNum = json.optString("goldnum");
		_thirdPay = json.optString("thirdpay");
		_count=json.optInt("count");
		_paymentType = json.optString("paymenttype");
		String currency = json.optString("currency");
		if(!currency.isEmpty()){
			_currency = currency; 
		}
		
		_signature=json.optString("signature");
		_zoneID=json.optString("zoneid");
		_userName = json.optString("username");
		_userLv = json.optString("userlv");
		_userVIPLv = json.optString("viplv");
		_gameID = json.optString("gameid");
		_payurl = json.optString("payurl");
		_extraData = json.optString("extra");
		_servertimestamp = json.optString("servertimestamp");
		
		String tu = json.optString("tu");
		// The tu flag is written to the static GameAPI.tuType, which all items share, so each new
		// item overwrites it: "1" sets true, and any other or missing value sets false.
		if(tu.equals("1")){GameAPI.tuType=true;}else{GameAPI.tuType=false;}
		_itemIndex=json.optString("itemindex");
		if(_itemIndex.isEmpty()){
			_itemIndex="";
		}
		// The plugin ID is only taken when the key exists; otherwise it stays the empty default.
		if(json.has("paypluginid")){
			System.out.println("paypluginid__"+json.optString("paypluginid"));
			_payPluginId = json.optString("paypluginid");
		}
	}
	
	public String itemIndex(){
		return _itemIndex;
	}
	
	public String getPayUrl()
	{
		return _payurl;
	}

	public void setUserVIPLv(String userVIPLv) {
		_userVIPLv = userVIPLv;
		
	}

	public String getUserVIPLv() {
		return _userVIPLv;
	}

	public void setPaymentType(String paymentType) {
		_paymentType=paymentType;
	}
}
