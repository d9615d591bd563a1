/*
 * Reversibly scrambles text. encode turns each UTF-8 byte into a decimal number: the unsigned byte
 * plus the byte of a repeating fixed key at the same position, each number prefixed with '%'.
 * decode pulls out every run of digits, subtracts the key byte by position and rebuilds the UTF-8
 * string. Both methods must use the same key string.
 */
package cn.draritro.commonsdk.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 整数分割处理类
 */
public class StringCodec {

	private static final Pattern digitPattern = Pattern.compile("\\d+");

	/**
	 * 编码
	 */
	public static String encode(String string) {
		try {
			byte[] stringByte = string.getBytes("utf-8");
			byte[] codeByte = "www.sdkportal.example".getBytes();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < stringByte.length; i++) {
				/**
				 * 每一个stringByte[i] + codeByte[i % codeByte.length]
				 */
				builder.append("%"
						+ (((0xff & stringByte[i]) + (0xff & codeByte[i % codeByte.length]))));
			}

			return builder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return string;
	}

	/**
	 * 解码
	 */
	public static String decode(String string) {
		if (string == null || string.length() == 0) {
			return string;
		}
		Matcher matcher = digitPattern.matcher(string);
		List<Integer> digitList = new ArrayList<Integer>();
		// Any non-digit text separates numbers; a digit run too large for an int makes
		// Integer.valueOf throw, and the input comes back unchanged.
		while (matcher.find()) {
			try {
				int digit = Integer.valueOf(matcher.group());
				digitList.add(digit);
			} catch (Exception e) {
				e.printStackTrace();
				return string;
			}
		}
		if (digitList.size() > 0) {

			try {
				byte[] byteString = new byte[digitList.size()];
				byte[] codeByte = "www.sdkportal.example".getBytes();
				for (int i = 0; i < byteString.length; i++) {
					// Numbers must stay in their original order to meet the same key bytes; the
					// cast keeps the low 8 bits, so 165 minus 100 gives back 65.
					byteString[i] = (byte) (digitList.get(i) - (0xff & codeByte[i
							% codeByte.length]));
				}
				return new String(byteString, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return string;
			}
		}
		return string;
	}

}
