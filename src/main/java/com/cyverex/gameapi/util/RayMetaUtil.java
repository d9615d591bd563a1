/*
 * Reads values from the running app's manifest meta-data and makes a rough emulator check from the
 * telephony device ID. Both methods are static and keep no state, and getMetaValue returns null
 * rather than throwing when the package lookup fails.
 */
package com.cyverex.gameapi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/**
 * 游戏信息工具类
 */
public final class RayMetaUtil {
	/**
	 * 字符串类型
	 */
    public static final String VALUE_TYPE_STRING = "string";
    /**
     * 整形
     */
    public static final String VALUE_TYPE_INT = "int";
    
    private static TelephonyManager mTelephonyManager = null;
    
    /**
     * 得到application节点下meta-data节点的值
     * @param context 上下文
     * @param name meta_data节点的android:name属性的值
     * @param type 值类型，有int和string两种，使用VALUE_TYPE_INT等参数
     * @return 只有在有要返回的值的情况给下返回，其它情况返回null
     */
    public static String getMetaValue(Context context, String name, String type) {
        String resultData = null;
        // A null context or name skips the lookup, and a package-not-found error is swallowed, so
        // in both cases the method returns null.
        if (context != null && name != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo;
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = null;
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        bundle = applicationInfo.metaData;
                    }
                }
                if (bundle != null) {
                    // A type other than the two constants leaves the result null. For the int type
                    // a missing key reads as Bundle's default 0, so the caller gets "0" rather
                    // than null.
                    if (type.equals(VALUE_TYPE_INT)) {
                        int data = bundle.getInt(name);
                        resultData = String.valueOf(data);
                    } else if (type.equals(VALUE_TYPE_STRING)) {
                        resultData = bundle.getString(name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            	
            }
        }
        return resultData;
    }
    
	/**
	 * 是否模拟器
	 */
	public static boolean isEmulator(Context context){
    	// Returns false only when a device ID is read and differs from the fixed all-zero string.
    	// A missing permission (SecurityException), a null ID or that exact string all give true.
    	TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    	String deviceid = null;
    	try {
    		deviceid = telephonyManager.getDeviceId();
    	} catch (SecurityException e) {
    		
    	}
    	if(deviceid != null){
    		if(!deviceid.equals("000000000000000")) {
    			return false;
    		}
    	}
    	return true;
    }
}
