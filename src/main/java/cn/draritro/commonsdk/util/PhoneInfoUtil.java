package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.draritro.commonsdk.api.ExtendDataReporter;

import java.io.InputStream;
import java.util.Properties;

/**
 * 游戏与渠道参数：清单里的meta-data（名字为"3KWAN_"加参数名，数组用逗号分隔）、assets里的配置，以及设备信息
 */
public class PhoneInfoUtil {
	public static boolean isFirst = true;

	private static final String PREFIX = "3KWAN_";

	private static String meta(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			if (metaData != null && metaData.get(PREFIX + name) != null) {
				return String.valueOf(metaData.get(PREFIX + name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static int metaInt(Context context, String name) {
		String value = meta(context, name);
		try {
			return value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String[] metaArray(Context context, String name) {
		String value = meta(context, name);
		return value == null ? null : value.split(",");
	}

	public static String getGameId(Context context) {
		return meta(context, "GameId");
	}

	public static String getAppIdSting(Context context) {
		return meta(context, "AppId");
	}

	public static String getAppkey(Context context) {
		return meta(context, "AppKey");
	}

	public static String getRealAppid(Context context) {
		return meta(context, "RealAppId");
	}

	public static String getAppIdSp(Context context) {
		return meta(context, "AppId_Sp");
	}

	public static String getAppkeySp(Context context) {
		return meta(context, "AppKey_Sp");
	}

	public static String getCPIDByString(Context context) {
		return meta(context, "CPID");
	}

	public static String getServiceID(Context context) {
		return meta(context, "ServiceId");
	}

	public static String getSerVerId(Context context) {
		return meta(context, "ServerId");
	}

	public static String getGameName(Context context) {
		return meta(context, "GameName");
	}

	public static String getGamePublicKey(Context context) {
		return meta(context, "GamePublicKey");
	}

	public static String getGamePrivateKey(Context context) {
		return meta(context, "GamePrivateKey");
	}

	public static String getAppSecret(Context context) {
		return meta(context, "AppSecret");
	}

	public static String getAppidLenovo(Context context) {
		return meta(context, "AppId_Lenovo");
	}

	public static String getAppidPPTV(Context context) {
		return meta(context, "AppId_PPTV");
	}

	public static String getMzwAppKey(Context context) {
		return meta(context, "AppKey_Mzw");
	}

	public static String getQMYXGameId(Context context) {
		return meta(context, "GameId_QMYX");
	}

	public static String getLBGameId(Context context) {
		return meta(context, "GameId_LB");
	}

	public static String getMOMOSCHEME(Context context) {
		return meta(context, "MOMO_SCHEME");
	}

	public static String getSinaGameAppkey(Context context) {
		return meta(context, "AppKey_Sina");
	}

	public static String get07073Key(Context context) {
		return meta(context, "Key_07073");
	}

	public static String getYaYaWanGameId(Context context) {
		return meta(context, "GameId_YaYaWan");
	}

	public static String getYouLongPId(Context context) {
		return meta(context, "PId_YouLong");
	}

	public static String getRealLauChAcivity(Context context) {
		return meta(context, "LaunchActivity");
	}

	public static int getAppId(Context context) {
		return metaInt(context, "AppId");
	}

	public static int getChanleId(Context context) {
		return metaInt(context, "ChanleId");
	}

	public static int getplatformChanleId(Context context) {
		return metaInt(context, "Platform_ChanleId");
	}

	public static int getChanleIdSp(Context context) {
		return metaInt(context, "ChanleId_Sp");
	}

	public static int getCPID(Context context) {
		return metaInt(context, "CPID");
	}

	public static int get07073CId(Context context) {
		return metaInt(context, "CId_07073");
	}

	public static int getWares_ID(Context context) {
		return metaInt(context, "Wares_ID");
	}

	public static int getZLZSKey(Context context) {
		return metaInt(context, "Key_ZLZS");
	}

	public static String[] getKeyId(Context context) {
		return metaArray(context, "KeyId");
	}

	public static String[] getKeyIdMi(Context context) {
		return metaArray(context, "KeyId_Mi");
	}

	public static String[] getChargeKeyId(Context context) {
		return metaArray(context, "ChargeKeyId");
	}

	public static String[] getDanleKeyId(Context context) {
		return metaArray(context, "KeyId_Danle");
	}

	public static String[] getHuaWeiData(Context context) {
		return metaArray(context, "Data_HuaWei");
	}

	public static String[] getIDkeyXunlei(Context context) {
		return metaArray(context, "KeyId_Xunlei");
	}

	public static String[] getJODOData(Context context) {
		return metaArray(context, "Data_JODO");
	}

	public static String[] getQQGameData(Context context) {
		return metaArray(context, "Data_QQGame");
	}

	public static String[] getSamsungData(Context context) {
		return metaArray(context, "Data_Samsung");
	}

	public static String[] getShunWangData(Context context) {
		return metaArray(context, "Data_ShunWang");
	}

	public static String[] getUUCunKey(Context context) {
		return metaArray(context, "Key_UUCun");
	}

	public static String[] getYouKuData(Context context) {
		return metaArray(context, "Data_YouKu");
	}

	public static String[] getZhiDianKey(Context context) {
		return metaArray(context, "Key_ZhiDian");
	}

	public static String getGameVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static boolean getHasParms(Context context) {
		return Boolean.parseBoolean(meta(context, "HasParms"));
	}

	public static boolean isLiuLianDebug(Context context) {
		return Boolean.parseBoolean(meta(context, "Debug_LiuLian"));
	}

	/** 屏幕宽、高 */
	public static int[] getHeigthAndWeigth(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	public static String getImeiCode(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	/** assets里properties文件的一项 */
	public static String getAssetsPropertiesData(Context context, String file, String key) {
		try {
			InputStream in = context.getAssets().open(file);
			Properties properties = new Properties();
			properties.load(in);
			in.close();
			return properties.getProperty(key);
		} catch (Exception e) {
			return null;
		}
	}

	/** 前面补0到length位 */
	public static String autoCompletion(String value, int length) {
		StringBuilder builder = new StringBuilder(value);
		while (builder.length() < length) {
			builder.insert(0, '0');
		}
		return builder.toString();
	}

	public static void exit4399SDK(Activity activity) {
		activity.finish();
	}

	/** 4399渠道的角色数据上报 */
	public static void SubmitExtendData4399(Activity activity, String data) {
		ExtendDataReporter.getInstance(activity).reportRoleData("4399", data);
	}
}
