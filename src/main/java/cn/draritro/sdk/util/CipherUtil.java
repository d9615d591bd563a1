/*
 * Encrypts strings with AES and writes the ciphertext as uppercase hex, and decrypt reverses both
 * steps. The key is built from the password's bytes. Both public methods catch any exception,
 * print its stack trace and return null instead of throwing.
 */
package cn.draritro.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
	private static String bytesToHex(byte[] bArr) {
		String sValue = "";
		for (int i = 0; i < bArr.length; i++) {
			// Masking with 0xFF maps negative bytes into 0 to 255, so -1 becomes "ff". One-digit
			// results get a leading zero, so 10 becomes "0a".
			String sTemp = Integer.toHexString(0xFF & bArr[i]);
			if (sTemp.length() == 1) {
				sValue += "0" + sTemp;
			} else {
				sValue += sTemp;
			}
		}
		return sValue.toUpperCase();
	}

	private static byte[] aesEncrypt(byte[] data, String seed) throws Exception {
		Cipher cipher = Cipher.getInstance("AES");
		// The password bytes use the platform default charset. AES accepts only 16-, 24- or
		// 32-byte keys, so any other length makes init throw and the caller returns null.
		SecretKeySpec key = new SecretKeySpec(seed.getBytes(), "AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static String encrypt(String originalContent, String password) {
		String content = null;
		try {
			byte[] contentByte = originalContent.getBytes();
			byte[] encryptByte = aesEncrypt(contentByte, password);
			content = bytesToHex(encryptByte);

		} catch (Exception e) {

			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 将被16进制过的经过AES加密的字节数组 再次解密
	 * 
	 * @param encryptedBytes
	 * @param seed
	 */
	private static byte[] aesDecrypt(byte[] encryptedBytes, String seed) throws Exception {
		Cipher cipher = Cipher.getInstance("AES");
		SecretKeySpec key = new SecretKeySpec(seed.getBytes(), "AES");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(encryptedBytes);

	}

	/**
	 * 将16进制转换为二进制
	 * 
	 * @param encryptedBytes
	 */
	private static byte[] hexToBytes(byte[] encryptedBytes) {
		// Each pair of hex characters forms one byte, so "0AFF" decodes to {10, -1}; an odd length
		// cannot split into pairs.
		if (encryptedBytes.length % 2 != 0) {
			throw new IllegalArgumentException("非法数据异常!");
		}
		byte[] bytes = new byte[encryptedBytes.length / 2];
		for (int i = 0; i < encryptedBytes.length; i = i + 2) {
			String firstTwoStr = new String(encryptedBytes, i, 2);
			int hexInt = Integer.parseInt(firstTwoStr, 16);
			// The cast wraps values above 127, so 255 is stored as -1.
			bytes[i / 2] = (byte) hexInt;
		}

		return bytes;
	}

	public static String decrypt(String encryptedContent, String password) {
		String content = null;
		try {
			byte[] encryptedBytes = encryptedContent.getBytes();
			encryptedBytes = hexToBytes(encryptedBytes);
			content = new String(aesDecrypt(encryptedBytes, password));

		} catch (Exception e) {

			e.printStackTrace();
		}
		return content;
	}

}
