package cn.draritro.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import cn.draritro.sdk.KkkService;

/**
 * Utility class for log statistics (float window and ad logs)
 */
public class LogStatistics {

    /**
     * Build log summary string from shared preferences
     * Format: menuName-row-col:count|menuName-row-col:count
     *
     * @param fromMemory If true, prefer menu names saved in SharedPreferences (falling back to
     *                   KkkService memory) and save the current menu names afterwards;
     *                   otherwise read menu names from KkkService memory only
     * @param context The context to use
     * @return Log summary string
     */
    public static String buildLogSummary(Boolean fromMemory, Context context) {
        // Counters live in a 10 x 2 grid of keys "log_<row>_<col>". Row 0 is the float window, row
        // 9 is ads, and rows 1-8 map to menu items 0-7.
        StringBuilder sb = new StringBuilder();

        // Iterate through all possible log positions
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 2; col++) {
                String key = "log_" + row + "_" + col;
                int count = PrefsHelper.getInt2(context, key);

                // Zero counters are left out, so a fully cleared grid yields "".
                if (count != 0) {
                    if (row == 0) {
                        sb.append("浮标-" + row + "-" + col + ":" + count + "|");
                    } else if (row == 9) {
                        // Append ad log and skip the remaining columns of this row
                        sb.append("广告-" + row + "-" + col + ":" + count + "|");
                        // Only one ad column is reported. If column 0 of row 9 is non-zero, column
                        // 1 is never read; if it is zero, column 1 is appended instead.
                        break;
                    } else {
                        String menuName = null;
                        // fromMemory is a boxed Boolean, so passing null throws
                        // NullPointerException when it is unboxed here.
                        if (fromMemory) {
                            // Read from SharedPreferences
                            String menuKey = "menu_" + row;
                            menuName = PrefsHelper.getString2(context, menuKey);
                        }
                        // An empty saved name is treated like a missing one and falls back to the
                        // current config.
                        if (TextUtils.isEmpty(menuName)) {
                            // Fallback to memory
                            if (KkkService.sdkConfig == null || KkkService.sdkConfig.getMenuItems() == null
                                    || row > KkkService.sdkConfig.getMenuItems().size()) {
                                // The row has no matching menu item, so its count is left out of
                                // the summary but stays stored. For example, with 3 menu items,
                                // rows 4-8 are skipped.
                                continue;
                            }
                            // Rows are 1-based and the list is 0-based, so row 1 reads item 0.
                            menuName = KkkService.sdkConfig.getMenuItems().get(row - 1).getName();
                        }
                        sb.append(menuName + "-" + row + "-" + col + ":" + count + "|");
                    }
                }
            }
        }

        // If fromMemory, also save menu names to SharedPreferences
        if (fromMemory && KkkService.sdkConfig != null && KkkService.sdkConfig.getMenuItems() != null) {
            // Names are saved only after the summary is built. This call therefore reads the names
            // saved by the previous call, and keys menu_1..menu_n line up with the rows read
            // above.
            for (int i = 1; i <= KkkService.sdkConfig.getMenuItems().size(); i++) {
                String menuKey = "menu_" + i;
                String menuName = KkkService.sdkConfig.getMenuItems().get(i - 1).getName();
                PrefsHelper.putString2(context, menuKey, menuName);
            }
        }

        // Remove trailing "|"
        if (sb.length() > 0) {
            // For example, "浮标-0-1:3|广告-9-0:2|" becomes "浮标-0-1:3|广告-9-0:2".
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Clear all log data from shared preferences
     *
     * @param context The context to use
     */
    public static void clearLogs(Context context) {
        for (int row = 0; row < 10; row++) {
            for (int col = 0; col < 2; col++) {
                String key = "log_" + row + "_" + col;
                PrefsHelper.putInt2(context, key, 0);
            }
        }
    }

    /**
     * Increment account menu click counter
     * Click type: 0=Hot, 1=Gift, 2=Strategy, 3=Account
     *
     * @param context The context to use
     * @param clickType The type of click (0-3)
     */
    public static void incrementAccountLog(Context context, int clickType) {
        String key = null;

        // These keys must match the ones read by getMenuLog and reset by clearAccountLogs.
        switch (clickType) {
            case 0: // Hot
                key = "log_account_hot";
                break;
            case 1: // Gift
                key = "log_account_gift";
                break;
            case 2: // Strategy
                key = "log_account_gonglue";
                break;
            case 3: // Account
                key = "log_account_my";
                break;
            default:
                break;
        }

        int count = PrefsHelper.getInt2(context, key);
        count++;
        PrefsHelper.putInt2(context, key, count);
        Logger.d(key + ":" + count, "sendLog");
    }

    /**
     * Build log2 summary string
     * Format: 1:count|2:count|...|8:count
     *
     * @param context The context to use
     * @return Log2 summary string
     */
    public static String buildLog2Summary(Context context) {
        StringBuilder sb = new StringBuilder();

        // Iterate through all valid click positions (1-8)
        for (int i = 1; i < 9; i++) {
            String key = "log2_" + i;
            int count = PrefsHelper.getInt2(context, key);

            if (count != 0) {
                sb.append(i + ":" + count + "|");
            }
        }

        // Remove trailing "|"
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Clear all log2 data from shared preferences
     *
     * @param context The context to use
     */
    public static void clearLog2(Context context) {
        for (int i = 1; i < 9; i++) {
            String key = "log2_" + i;
            PrefsHelper.putInt2(context, key, 0);
        }
    }

    /**
     * Build menu log summary string from account menu click statistics
     * Format: 热点:count|礼包:count|攻略:count|账号:count
     *
     * @param context The context to use
     * @return Menu log summary string
     */
    public static String getMenuLog(Context context) {
        StringBuilder sb = new StringBuilder();

        // Hot
        int hotCount = PrefsHelper.getInt2(context, "log_account_hot");
        // Only positive counts are reported; zero and negative values are skipped.
        if (hotCount > 0) {
            sb.append("热点:" + hotCount + "|");
        }

        // Gift
        int giftCount = PrefsHelper.getInt2(context, "log_account_gift");
        if (giftCount > 0) {
            sb.append("礼包:" + giftCount + "|");
        }

        // Strategy
        int gonglueCount = PrefsHelper.getInt2(context, "log_account_gonglue");
        if (gonglueCount > 0) {
            sb.append("攻略:" + gonglueCount + "|");
        }

        // Account
        int myCount = PrefsHelper.getInt2(context, "log_account_my");
        if (myCount > 0) {
            // The last entry carries no "|", so the trim below checks for one first. For example,
            // with only hot=2 and gift=1, "热点:2|礼包:1|" becomes "热点:2|礼包:1".
            sb.append("账号:" + myCount);
        }

        // Remove trailing "|"
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '|') {
            sb.deleteCharAt(sb.length() - 1);
        }

        Logger.d("getMenuLog:" + sb.toString(), "sendLog");
        return sb.toString();
    }

    /**
     * Clear account menu click statistics logs
     *
     * @param context The context to use
     */
    public static void clearAccountLogs(Context context) {
        PrefsHelper.putInt2(context, "log_account_hot", 0);
        PrefsHelper.putInt2(context, "log_account_gift", 0);
        PrefsHelper.putInt2(context, "log_account_gonglue", 0);
        PrefsHelper.putInt2(context, "log_account_my", 0);
    }
}
