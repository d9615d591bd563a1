package cn.draritro.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Base64;

import java.io.File;
import java.util.Random;

/**
 * 通用工具: 安装包, 输入校验, 编码
 */
public class Utils {

	/** 已安装应用的版本号, 未安装返回 -1 */
	public static int AppCode(Context context, String packageName) {
		String[] nameCode = getNameCode(context, packageName);
		return nameCode == null ? -1 : Integer.parseInt(nameCode[1]);
	}

	/** 已安装应用的 {版本名, 版本号}, 未安装返回 null */
	public static String[] getNameCode(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			return new String[] { info.versionName, String.valueOf(info.versionCode) };
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		return getNameCode(context, packageName) != null;
	}

	/** 从 assets/kkk_res 取出安装包再安装 */
	public static void installPackageByAssertFile(Activity activity, String assetApk) {
		File dir = StorageHelper.isSdCardMounted()
				? activity.getFilesDir() : activity.getCacheDir();
		File apkFile = new File(dir, assetApk);
		new Thread(new AssetExtractTask(apkFile, activity, new InstallHandler(activity, apkFile))).start();
	}

	/** 安装已下载的安装包: 确认目录可用后在主线程交给系统安装程序 */
	public static void installPackage(Activity activity, File apkFile) {
		new Thread(new ApkInstallTask(apkFile.getParentFile(), activity, apkFile,
				new InstallResultHandler(activity, apkFile))).start();
	}

	/** 安装包可能在应用的缓存目录中, 让系统安装程序能读取它 */
	public static void installBySelf(Activity activity, File apkFile) {
		apkFile.setReadable(true, false);
	}

	public static void toastInfo(Context context, String msg) {
		ToastUitl.ToastMessage(context, msg);
	}

	/** 数据库等处保存的字段用 Base64 编码 */
	public static String encode(String text) {
		if (text == null) {
			return null;
		}
		return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
	}

	/** encode 的逆过程, 不是 Base64 时原样返回 */
	public static String decode(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new String(Base64.decode(text, Base64.NO_WRAP));
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	public static Bitmap decodeBitmapFromSDCard(Context context, File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	public static Drawable getStateListDrawable(Context context, Bitmap normal, Bitmap pressed) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(context.getResources(), pressed));
		drawable.addState(new int[] {}, new BitmapDrawable(context.getResources(), normal));
		return drawable;
	}

	/** 随机的账号或密码: 1 个字母加 7 个字母或数字 */
	public static String getRandomUserNameOrPassword() {
		String letters = "abcdefghijkmnpqrstuvwxyz";
		String chars = letters + "23456789";
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		sb.append(letters.charAt(random.nextInt(letters.length())));
		for (int i = 0; i < 7; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		if (!sb.toString().matches(".*\\d.*")) {
			sb.setCharAt(7, chars.charAt(letters.length() + random.nextInt(8)));
		}
		return sb.toString();
	}

	/** 登录: 5-20 位字母或数字 */
	public static boolean usernameValidationForLogin(String username) {
		return username.matches("[A-Za-z0-9_]{5,20}");
	}

	/** 注册: 5-20 位字母与数字的组合 */
	public static boolean usernameValidationForRegister(String username) {
		return username.matches("[A-Za-z0-9_]{5,20}") && username.matches(".*[A-Za-z].*")
				&& username.matches(".*[0-9].*");
	}

	/** 6-20 位字母或数字 */
	public static boolean passwordValidation(String password) {
		return password.matches("[A-Za-z0-9]{6,20}");
	}

	/** 11 位手机号 */
	public static boolean phoneValidation(String phone) {
		return phone.matches("1[3-9][0-9]{9}");
	}

	public static boolean emailValidation(String email) {
		return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 18 位身份证 (末位可为 X) 或 15 位旧号 */
	public static boolean idNumberValidation(String idNumber) {
		return idNumber.matches("[0-9]{17}[0-9Xx]") || idNumber.matches("[0-9]{15}");
	}
}
