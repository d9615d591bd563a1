/* Stand-in for the older iapppay (mpay) SDK's order builder (outside code that can't be had here): the order is
   query text signed with an MD5 digest that isLegalSign checks again. */
package com.iapppay.mpay.tools;

import java.net.URLEncoder;

import standin.Digests;

public class PayRequest {
    private final StringBuilder params = new StringBuilder();

    public void addParam(String key, Object value) {
        params.append(params.length() == 0 ? "" : "&").append(key).append('=').append(URLEncoder.encode(String.valueOf(value)));
    }

    public String genSignedOrdingParams(String appKey) {
        return params + "&sign=" + Digests.md5(params.toString());
    }

    public String genSignedUrlParamString(String appKey) {
        return genSignedOrdingParams(appKey);
    }

    public static boolean isLegalSign(String signValue, String key) {
        int signAt = signValue == null ? -1 : signValue.lastIndexOf("&sign=");
        return signAt > 0 && Digests.md5(signValue.substring(0, signAt)).equals(signValue.substring(signAt + 6));
    }
}
