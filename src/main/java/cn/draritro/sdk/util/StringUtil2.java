package cn.draritro.sdk.util;

import android.text.TextUtils;

/**
 * 字符串工具: 通讯密钥的取样, 账号的遮挡显示
 */
public class StringUtil2 {

	/**
	 * 从 md5 串中每隔 4 个字符取 1 个, 得到 AES 密钥 (md5+md5 共 64 位, 取得 16 位)
	 */
	public static String sampleChars(String source) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < source.length(); i += 4) {
			sb.append(source.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * 遮挡账号 (邮箱) 的中间部分, 如 ab***@mail.com
	 */
	public static String maskAccount(String account) {
		if (TextUtils.isEmpty(account)) {
			return "";
		}
		int at = account.indexOf('@');
		int end = at > 0 ? at : account.length();
		int keep = Math.min(2, end);
		return account.substring(0, keep) + "***" + account.substring(end);
	}
}
