/* Stand-in for the iapppay SDK's order builder (outside code that can't be had here): the order is JSON,
   signed with an MD5 digest that checkPayResult checks again. */
package com.iapppay.sdk.main;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

import standin.Digests;

public class IAppPayOrderUtils {
    private final JSONObject order = new JSONObject();

    public void setAppid(String appId) {
        put("appid", appId);
    }

    public void setWaresid(int waresId) {
        put("waresid", waresId);
    }

    public void setCporderid(String cpOrderId) {
        put("cporderid", cpOrderId);
    }

    public void setAppuserid(String appUserId) {
        put("appuserid", appUserId);
    }

    public void setPrice(float price) {
        put("price", (double) price);
    }

    public void setWaresname(String waresName) {
        put("waresname", waresName);
    }

    public void setCpprivateinfo(String info) {
        put("cpprivateinfo", info);
    }

    public void setNotifyurl(String url) {
        put("notifyurl", url);
    }

    /** "transdata=...&sign=...&signtype=RSA", the form the pay screen takes and gives back when paid. */
    public String getTransdata(String appKey) {
        String transdata = order.toString();
        return "transdata=" + URLEncoder.encode(transdata) + "&sign=" + Digests.md5(transdata) + "&signtype=RSA";
    }

    public static String getLoginParams(String appId, String appKey) {
        return "appid=" + appId + "&sign=" + Digests.md5(appId);
    }

    public static boolean checkPayResult(String signValue, String publicKey) {
        if (signValue == null || !signValue.startsWith("transdata=") || signValue.indexOf("&sign=") < 0) {
            return false;
        }
        int signAt = signValue.indexOf("&sign=");
        String transdata = URLDecoder.decode(signValue.substring("transdata=".length(), signAt));
        String rest = signValue.substring(signAt + "&sign=".length());
        String sign = rest.indexOf('&') < 0 ? rest : rest.substring(0, rest.indexOf('&'));
        return Digests.md5(transdata).equals(sign);
    }

    private void put(String key, Object value) {
        try {
            order.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
