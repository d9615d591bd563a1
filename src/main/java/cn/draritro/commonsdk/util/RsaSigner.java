package cn.draritro.commonsdk.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner
{
  public static String sign2(String content, String privateKey)
  {
    String charset = "utf-8";
    try
    {
      PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
      KeyFactory keyf = KeyFactory.getInstance("RSA");
      PrivateKey priKey = keyf.generatePrivate(priPKCS8);

      Signature signature = Signature.getInstance("SHA1WithRSA");
      signature.initSign(priKey);
      signature.update(content.getBytes(charset));
      byte[] signed = signature.sign();
      return Base64.encodeToString(signed, Base64.NO_WRAP);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
