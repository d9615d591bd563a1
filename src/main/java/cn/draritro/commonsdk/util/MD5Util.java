package cn.draritro.commonsdk.util;

import cn.draritro.sdk.util.Md5Util;

/** md5(String) is the account sdk's Md5Util.md5 */
public class MD5Util extends Md5Util {
}
