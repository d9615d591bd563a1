/*
 * Computes the MD5 digest of a string and renders it as lowercase hex, two characters per byte,
 * giving a 32-character result; null input returns null.
 */
package cn.draritro.sdk.util;

import java.security.MessageDigest;

public class Md5Util {
	/** 
	   * 用于获取一个String的md5值 
	   */  
	  public static String md5(String string) {  
	      if (string == null) {  
	          return null;  
	      }  
	      try {  
	          MessageDigest digester = MessageDigest.getInstance("MD5");  
	          // getBytes with no charset uses the platform default, so the same non-ASCII text can
	          // hash differently under different default charsets.
	          digester.update(string.getBytes());  
	          byte[] bytes = digester.digest();  
	          return toHex(bytes);  
	      } catch (Exception e) {  
	          // Any failure, such as MD5 being unavailable, is rethrown unchecked.
	          throw new RuntimeException(e);  
	      }  
	  }  
	  
	  
	  private static final char[] HEX_DIGITS = new char[] {  
	      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',  
	      'e', 'f'  
	  };  
	  
	  
	  private static String toHex(byte[] bytes) {  
	      final int LEN = bytes.length;  
	      final StringBuilder buf = new StringBuilder(LEN * 2);  
	      for (int i = 0; i < LEN; i++) {  
	          // Shifting and masking split each byte into high then low nibble; the mask removes
	          // sign extension, so byte 0xAB gives 'a' then 'b'.
	          buf.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0f]);  
	          buf.append(HEX_DIGITS[bytes[i] & 0x0f]);  
	      }  
	      return buf.toString();  
	  } 
	  
}
