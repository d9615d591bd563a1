/* Stand-in for the Huawei pay signing utility, which cannot be had here: only what HuaweiSdkAdapter calls. */
package com.android.huawei.pay.util;

import com.huawei.gb.huawei.RSAUtil;

public class Rsa {
    /** SHA256withRSA of the content with a base64 PKCS#8 private key, in base64; null when the key is unusable. */
    public static String sign(String content, String privateKey) {
        try {
            return RSAUtil.sha256WithRsa(content.getBytes("UTF-8"), privateKey);
        } catch (Exception e) {
            return null;
        }
    }
}
