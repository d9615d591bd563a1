/*
 * Keeps SDK data on external storage: an encrypted init file, an encrypted UTMA file, per-URL
 * cache file paths and lookup of a stored user record, and it also launches an APK install. Writes
 * go through writeEncryptedFile and reads through readEncryptedFile; both first require the
 * storage state to be "mounted", then call ensureParentFile to create the directory and an empty
 * file. The static dataDir is shared state that getCacheFile fills lazily through initDirectories.
 * Content is encrypted and decrypted by CipherUtil with the same key string in both directions.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import cn.draritro.sdk.entry.Account2;

/**
 * Utility class for file storage operations
 */
public class StorageHelper {
    /**
     * Root directory on external storage, set only by initDirectories when storage is mounted;
     * getCacheFile returns null while it stays null.
     */
    private static File dataDir;
    public static final String tag = StorageHelper.class.getSimpleName();

    /**
     * Get cache file
     */
    public static File getCacheFile(int index, String url) {
        File file = null;
        boolean isSdCardMounted = isSdCardMounted();
        // The result stays null unless storage is mounted and url is non-null.
        if (isSdCardMounted && url != null) {
            if (dataDir == null) {
                initDirectories();
                if (dataDir == null) {
                    return file;
                }
            }
            // cache directory
            File cacheDir = new File(dataDir, "cache");
            // Cache file name
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            fileName = "_" + index + "_" + fileName;
            // Only a path inside the cache subdirectory is built; no file is created here.
            file = new File(cacheDir, fileName);
        }
        return file;
    }

    /**
     * Read saved init data
     */
    public static String readInitData(Context context) {
        boolean isSdCardReady = isSdCardReady();
        String initFileName = "";
        if (isSdCardReady) {
            // saveInitData builds this same path, so the two must change together.
            initFileName = Environment.getExternalStorageDirectory() + "/" + "Android/data/" + "3kwan/" + "INIT.DAT";
            File initFile = new File(initFileName);
            if (initFile.exists() && initFile.isFile()) {
                return readEncryptedFile(initFileName);
            }
        } else {
            Logger.d("init save data faile no sd");
        }
        // Returns an empty string when storage is unavailable or the file is missing, whereas
        // readUtmaData returns null in those cases.
        return "";
    }

    /**
     * Read encrypted file content
     */
    public static String readEncryptedFile(String fileName) {
        String result = null;
        boolean isReady = isSdCardReady();
        if (isReady) {
            // A missing file is created empty here, so reading a missing path yields "" rather
            // than an exception.
            ensureParentFile(fileName);
            try {
                BufferedReader reader = new BufferedReader(new FileReader(new File(fileName)));
                StringBuffer buffer = new StringBuffer();

                String line;
                // readLine drops line terminators, so a multi-line file is joined into one string
                // before decryption.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }

                result = buffer.toString();

                // Empty content skips decryption and is returned as "".
                if (result != null && !"".equals(result)) {
                    result = CipherUtil.decrypt(result, "YOUR_16BYTE_KEY!");
                }
            } catch (Exception ex) {
                // On any exception the result keeps its last value: null if reading failed, or the
                // undecrypted text if decrypt threw.
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Install APK file
     */
    public static void installApk(Context context, File file) {
        Logger.d("安装包 ---> " + file);
        if (context != null && file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // NEW_TASK lets a non-Activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Save init data
     */
    public static void saveInitData(Context context, String data) {
        boolean isSdCardReady = isSdCardReady();
        if (isSdCardReady) {
            String initFileName = Environment.getExternalStorageDirectory() + "/" + "Android/data/" + "3kwan/" + "INIT.DAT";
            // writeEncryptedFile returns false both when storage is not ready and on any
            // exception.
            boolean writeResult = writeEncryptedFile(data, initFileName);
            if (!writeResult) {
                Logger.d("init save data faile");
            }
        } else {
            Logger.d("init save data faile no sd");
        }
    }

    /**
     * Check if SD Card is mounted
     */
    public static boolean isSdCardMounted() {
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * Check if file is APK
     */
    public static boolean isApkFile(File file) {
        // The checks short-circuit, so a null file returns false without touching the file system.
        return file != null && file.exists() && file.isFile() && file.getName().endsWith(".apk");
    }

    /**
     * Write encrypted content to file
     */
    public static boolean writeEncryptedFile(String content, String filePath) {
        boolean result = false;
        boolean isReady = isSdCardReady();
        if (isReady) {
            ensureParentFile(filePath);
            try {
                // Passing false to FileWriter truncates existing content on open. Encryption
                // happens afterwards, so a failing encrypt leaves the file emptied.
                FileWriter writer = new FileWriter(new File(filePath), false);
                content = CipherUtil.encrypt(content, "YOUR_16BYTE_KEY!");
                writer.write(content);
                writer.flush();
                writer.close();
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Read user info
     */
    public static Account2 readUserInfo(Context context) {
        Account2 user = null;
        // The file in the app's internal files directory is checked before the external fallback.
        String filePath = context.getFilesDir() + File.separator + "kkk_user_info.properties";
        boolean isReady = isSdCardReady();
        // Both lookups, even the internal one, run only when external storage is mounted.
        if (isReady) {
            File file = new File(filePath);
            if (file.exists()) {
                UserDataStore store = UserDataStore.getInstance(filePath);
                user = store.getFirstRecord(context);
            } else {
                Logger.d("新版公共用户数据");
                // The fallback applies only when the internal file is absent; if neither file
                // exists, null is returned.
                filePath = Environment.getExternalStorageDirectory() + "/" + "Android/data/" + "3kwan/" + "USER.DAT";
                file = new File(filePath);
                if (file.exists()) {
                    UserDataStore store = UserDataStore.getInstance(filePath);
                    user = store.loadFirstRecord(context);
                }
            }
        }
        return user;
    }

    /**
     * Initialize directories
     */
    public static void initDirectories() {
        Logger.d("init director");
        String sdCardStatus = Environment.getExternalStorageState();
        if (!"mounted".equals(sdCardStatus)) {
            Logger.d("sdcard not mounted---------------");
            Log.d("wy", "sdcard not mounted -----------");
        } else {
            // dataDir is assigned before mkdir, so it stays set even when directory creation
            // fails.
            dataDir = new File(Environment.getExternalStorageDirectory(), "3kwan");
            // If a plain file occupies this path, mkdir returns false and the method returns
            // before creating the cache directory.
            if (!dataDir.exists() || dataDir.isFile()) {
                boolean result = dataDir.mkdir();
                if (!result) {
                    Logger.d("创建douwan目录失败");
                    return;
                }
            }
            File cacheDir = new File(dataDir, "cache");
            if (!cacheDir.exists() || cacheDir.isFile()) {
                boolean cacheResult = cacheDir.mkdir();
                if (!cacheResult) {
                    Logger.d("创建cache目录失败");
                }
            }
        }
    }

    /**
     * Save UTMA data
     */
    public static void saveUtmaData(Context context, String data) {
        // Exceptions are swallowed, so callers get no signal of failure.
        try {
            boolean isReady = isSdCardReady();
            if (isReady) {
                String filePath = Environment.getExternalStorageDirectory() + "/" + "Android/data/" + "3kwan/" + "UTMA.DAT";
                File dir = new File(Environment.getExternalStorageDirectory() + "/" + "Android/data/" + "3kwan/");
                if (dir.exists()) {
                    dir.mkdirs();
                }
                // writeEncryptedFile creates any missing parent directories through
                // ensureParentFile, whatever the check above did.
                writeEncryptedFile(data, filePath);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Ensure parent directory and file exist
     */
    private static boolean ensureParentFile(String fileName) {
        boolean result = false;
        try {
            Logger.d(tag, "fileName =" + fileName);
            // Example: "/sdcard/x/INIT.DAT" gives "/sdcard/x/", keeping the trailing slash.
            String dirPath = fileName.substring(0, fileName.lastIndexOf("/") + 1);
            File dir = new File(dirPath);
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            File file = new File(fileName);
            // The file is created empty, so a later read of a newly created path returns "".
            if (!file.exists() && !file.isFile()) {
                file.createNewFile();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Read UTMA data
     */
    public static String readUtmaData(Context context) {
        String result = null;
        boolean isReady = isSdCardReady();
        if (isReady) {
            String filePath = Environment.getExternalStorageDirectory() + "/" + "Android/data/" + "3kwan/" + "UTMA.DAT";
            File file = new File(filePath);
            if (file.exists()) {
                result = readEncryptedFile(filePath);
            }
        }
        // Returns null when storage is not ready or the file does not exist.
        return result;
    }

    /**
     * Check if SD Card is ready
     */
    private static boolean isSdCardReady() {
        boolean result = false;
        try {
            String sdCardStatus = Environment.getExternalStorageState();
            // Any exception while querying the state is caught and leaves the result false.
            if (sdCardStatus.equals("mounted")) {
                result = true;
            } else {
                Logger.d(tag, "SDCard无法正常使用...");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
