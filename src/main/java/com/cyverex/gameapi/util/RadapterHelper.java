package com.cyverex.gameapi.util;

import java.security.MessageDigest;

public class RadapterHelper {
	private static RadapterHelper _instance = null;
	
	private RadapterHelper()
	{}
	
	public static RadapterHelper instance()
	{
		if (_instance == null)
		{
			_instance = new RadapterHelper();
		}
		return _instance;
	}
	
	/**
	 * 计算字符串的 MD5，返回小写十六进制串，出错时返回 null
	 */
	public String md5(String str)
    {
        String result = null;
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        
		try
		{
		    // A null str throws here and is caught, so md5 returns null. The bytes use the
		    // platform default charset.
		    byte[] strTemp = str.getBytes();
		    MessageDigest mdTemp = MessageDigest.getInstance("MD5");
		    
		    mdTemp.update(strTemp);
		    byte tmp[] = mdTemp.digest(); // MD5 的计算结果是一个 128 位的长整数 用字节表示就是 16 个字节
		    char hexChars[] = new char[16 * 2]; // 每个字节用 16 进制表示的话 需要两个字符
		    int k = 0; // 表示转换结果的下标
		    for (int i = 0; i < 16; i++)
		    { // 从第一个字节开始, 对 MD5 的每一个字节 // 转换成 16 进制字符的转换
		        byte b = tmp[i]; // 取第 i 个字节
		        // The byte widens to a sign-extended int, and the mask keeps four bits, so
		        // (byte)0xAB gives 'a' here and 'b' below.
		        hexChars[k++] = hexDigits[b >>> 4 & 0xf]; // 取字节中高 4 位的数字转换, // 无符号右移运算符 >>> 4 进行右移并高位补 0, 被右移的字节与上 // 0xf 表示取字节中 7~4 位 int类型的数字
		        hexChars[k++] = hexDigits[b & 0xf]; // 取字节中低 4 位的数字转换
		    }
		    result = new String(hexChars); // 换后的结果转换为字符串
		} 
		catch (Exception e)
		{
			result = null;
		    System.out.println("~~~~~~~~~~~~~~" + e.getMessage());
		}
        return result;
    }
}
