package cn.draritro.commonsdk.util;

import java.security.MessageDigest;

public class MD5Util {

	public static String md5(String string) {
		if (string == null) {
			return null;
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(string.getBytes())) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
