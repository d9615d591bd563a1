/* Stand-in for the iapppay SDK's RSA helper (outside code that can't be had here): SHA1withRSA over
   base64 keys (PKCS#8 private, X.509 public), done with the JDK. */
package com.iapppay.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RSAHelper {

    public static String signForPKCS1(String content, String privateKey) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        signature.update(content.getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    public static boolean verify(String content, String publicKey, String sign) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        signature.update(content.getBytes("UTF-8"));
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}
