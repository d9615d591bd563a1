/*
 * Encrypts a string with AES, using the password's bytes directly as the key, and returns the
 * ciphertext as uppercase hex; on any failure it prints the error and returns null.
 */
package cn.draritro.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
	/**
	 * Each byte is masked to 0-255 and padded to two digits (0x0A becomes "0A"), so the output is
	 * twice as long as the input.
	 */
	private String bytesToHex(byte[] bArr) {
		String sValue = "";
		for (int i = 0; i < bArr.length; i++) {
			String sTemp = Integer.toHexString(0xFF & bArr[i]);
			if (sTemp.length() == 1) {
				sValue += "0" + sTemp;
			} else {
				sValue += sTemp;
			}
		}
		return sValue.toUpperCase();
	}

	private byte[] aesEncrypt(byte[] data, String seed) throws Exception {
		byte[] rawKey;

		Cipher cipher = Cipher.getInstance("AES");
		// Cipher.init rejects AES keys that are not 16, 24 or 32 bytes long, and encrypt then
		// returns null.
		SecretKeySpec key = new SecretKeySpec(seed.getBytes(), "AES");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		rawKey = cipher.doFinal(data);
		return rawKey;
	}

	public String encrypt(String originalContent, String password) {
		String content = null;
		try {
			byte[] contentByte = originalContent.getBytes();
			byte[] encryptByte = aesEncrypt(contentByte,
					password);
			content = bytesToHex(encryptByte);

		} catch (Exception e) {

			e.printStackTrace();
		}
		return content;
	}
}
