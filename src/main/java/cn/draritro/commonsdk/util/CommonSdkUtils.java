/*
 * Static helpers for exact decimal math, button backgrounds, random strings, small string and
 * package checks, and decoding a JSON response. The drawable path goes from
 * createStateListDrawable to createCornerDrawable to applyCornerRadii, and each gradient passes
 * through the shared static currentDrawable. decodeResponse chains JSON parsing, MD5Util.md5,
 * takeEveryThirdChar and CipherUtil.decrypt to produce a plain string.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.sdk.util.CipherUtil;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonSdkUtils {
    public static double multiply2(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form, so 0.1 * 0.2 gives 0.02
        // rather than 0.020000000000000004; NaN or infinite inputs make the BigDecimal constructor
        // throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除不尽时，采用HALF_UP四舍五入策略
     */
    public static double divide2(double v1, double v2, int scale) {
        // A negative scale is rejected here before any conversion; a zero v2 still throws
        // ArithmeticException from BigDecimal.divide.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // For example, divide2(2, 3, 2) rounds 0.666… half up to 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static StateListDrawable createStateListDrawable(Context context, int defaultColor
            , int pressedColor, int radius) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state matches, so pressed and selected come
        // before enabled and show the reversed gradient. The radius argument is passed as the
        // corner style selector (1 to 7), not as a size.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}
                , ShapeDrawableFactory.createCornerDrawable(pressedColor, defaultColor, radius, 0));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}
                , ShapeDrawableFactory.createCornerDrawable(pressedColor, defaultColor, radius, 0));
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}
                , ShapeDrawableFactory.createCornerDrawable(defaultColor, pressedColor, radius, 0));
        return stateListDrawable;
    }

    public static class ShapeDrawableFactory {
        /**
         * Each createCornerDrawable call overwrites this shared field, and the returned object is
         * the one just stored.
         */
        public static GradientDrawable currentDrawable;

        /**
         * 线型渐变
         *
         * @param topColor
         *            ：上面的背景颜色
         * @param bottomColor
         *            ：下面的背景颜色
         * @param cornerId
         *            ：圆角样式
         * @param alpha
         *            ：透明度
         */
        public static GradientDrawable createCornerDrawable(int topColor, int bottomColor, int cornerId, int alpha) {
            int[] colors = new int[2];// 颜色渐变
            colors[0] = topColor;
            colors[1] = bottomColor;
            // 渐变
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            currentDrawable = new GradientDrawable(orientation, colors);
            currentDrawable.setShape(GradientDrawable.RECTANGLE);
            // sqrt(2) * 60 is about 84.85.
            currentDrawable.setGradientRadius((float) (Math.sqrt(2) * 60));
            // Every rounded corner uses this fixed 12 radius, whatever the caller passes.
            float leftTopRadius = 12;
            // The cornerId checks are independent and at most one can match; any value outside 1
            // to 7 leaves all corners square.
            if (cornerId == 1) {// 左上角和右上角
                currentDrawable = applyCornerRadii(currentDrawable, leftTopRadius, leftTopRadius, 0, 0);
            }
            if (cornerId == 2) {// 右下角和左下角
                currentDrawable = applyCornerRadii(currentDrawable, 0, 0, leftTopRadius, leftTopRadius);
            }
            if (cornerId == 3) {// 右上角和右下角
                currentDrawable = applyCornerRadii(currentDrawable, 0, leftTopRadius, leftTopRadius, 0);
            }
            if (cornerId == 4) {// 左上角和左下角
                currentDrawable = applyCornerRadii(currentDrawable, leftTopRadius, 0, 0, leftTopRadius);
            }
            if (cornerId == 5) {// 左上角和右下角
                currentDrawable = applyCornerRadii(currentDrawable, leftTopRadius, 0, leftTopRadius, 0);
            }
            if (cornerId == 6) {// 右上角和左下角
                currentDrawable = applyCornerRadii(currentDrawable, 0, leftTopRadius, 0, leftTopRadius);
            }
            if (cornerId == 7) {// 各个角都是圆角
                currentDrawable = applyCornerRadii(currentDrawable, leftTopRadius, leftTopRadius, leftTopRadius,
                        leftTopRadius);
            }
            // An alpha of 0 means "leave unchanged", so the drawable keeps its default opacity
            // instead of turning fully transparent.
            if (alpha != 0) {
                currentDrawable.setAlpha(alpha);
            }
            return currentDrawable;
        }

        static GradientDrawable applyCornerRadii(GradientDrawable gradientDrawable, float leftTop, float rightTop,
                                                 float rightBottom, float leftBottom) {
            // setCornerRadii expects x and y radius pairs in order top-left, top-right,
            // bottom-right, bottom-left, so each corner value is written twice. The passed
            // drawable is changed in place and returned.
            float[] raddi = new float[8];
            raddi[0] = leftTop;
            raddi[1] = leftTop;
            raddi[2] = rightTop;
            raddi[3] = rightTop;
            raddi[4] = rightBottom;
            raddi[5] = rightBottom;
            raddi[6] = leftBottom;
            raddi[7] = leftBottom;
            gradientDrawable.setCornerRadii(raddi);
            return gradientDrawable;
        }
    }

    /**
     * 获取10位随机字符串(数字和小写字母)
     */
    public static String randomString() {
        String str = "";
        try {
            // There are 36 characters: every digit and every lowercase letter once each, so each
            // pick is uniform over them.
            char[] chars = { '0', 'a', 'q', '1', 'b', 's', '2', 'r', 'c', '3', 't',
                    'd', '4', 'u', 'e', '5', 'g', 'v', '6', 'f', 'p', '7', 'h',
                    'w', '8', 'o', 'x', '9', 'i', 'j', 'k', 'l', 'm', 'n', 'y',
                    'z' };
            System.out.println("数字长度:" + chars.length);
            str = "";// 存放随机产生的字符串
            Random r = new Random();// 产生随机类
            int i;
            // The loop appends one character per pass until exactly 10 are present.
            while (str.length() < 10) {
                i = r.nextInt(chars.length);

                // 随机取一个字符添加到字符串后面
                str += chars[i];
            }
        }

        catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;

    }

    /**
     * 获取支付描述，描述为空时使用商品名
     */
    public static String getDescription(CommonSdkChargeInfo chargeInfo) {
        // TextUtils.isEmpty treats both null and "" as empty; a null chargeInfo throws
        // NullPointerException.
        return TextUtils.isEmpty(chargeInfo.getDes()) ? chargeInfo.getProductName() : chargeInfo.getDes();
    }

    public static String removeWhitespace(String str) {
        String dest = "";
        if (str != null) {
            // Because \s* also matches runs of spaces and tabs, replaceAll strips every whitespace
            // character, so " a b\n" becomes "ab". A null input returns "", not null.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * The default comes first, so valueOrDefault("x", null) and valueOrDefault("x", "") both
     * return "x".
     */
    public static String valueOrDefault(String defaultValue, String value) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean flag = false;
        // Null or blank names return false without asking PackageManager; other names are trimmed
        // before the lookup.
        if (packageName != null && !"".equals(packageName.trim())) {
            try {
                context.getPackageManager().getPackageInfo(packageName.trim(),
                        PackageManager.GET_GIDS);
                flag = true;
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        return flag;

    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，小数点以后10位，以后的数字四舍五入,舍入模式采用ROUND_HALF_UP
     *
     * @return 两个参数的商
     */
    public static double divideWithDefaultScale(double v1, double v2) {
        // For example, 1 / 3 gives 0.3333333333.
        int defaultScale = 10;
        return divide2(v1, v2, defaultScale);
    }

    public static String randomDigits() {
        String str = "";
        int i = 0;
        while (i < 10) {
            // Math.random() is in [0, 1), so t is always 0 to 9; leading zeros are kept, e.g.
            // "0471928356".
            int t = (int) (Math.random() * 10);
            str += t;
            i++;
        }
        return str;
    }

    // 每隔三个字符取一个，最多取16个
    public static String takeEveryThirdChar(String source) {
        String result = null;
        try {
            result = new String();
            int i;
            // Indices 0, 3, 6 … are taken until 16 characters are collected, so a 10-character
            // source yields 4 characters and any source of 46 or more yields 16. A null source
            // throws inside the try, so the method returns null.
            for (i = 0; i <= source.length() - 1 && result.length() < 16; i += 3) {
                char ch = source.charAt(i);
                result = (result + ch);
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String decodeResponse(String requestResult) {
        String requestResultStr = "";
        // A null or empty response, or a JSON one missing "r" or "s", returns "".
        if (!TextUtils.isEmpty(requestResult)) {
            try {
                JSONObject jsonObject = new JSONObject(requestResult);
                String requestResultValue = jsonObject.getString("r");
                String requestResultKey = jsonObject.getString("s");
                requestResultKey = MD5Util.md5(requestResultKey);
                // The key is built by doubling the MD5Util.md5 result of "s" and taking every
                // third character of it, up to 16; that key is then used with CipherUtil.decrypt
                // on "r".
                requestResultKey = takeEveryThirdChar(requestResultKey + requestResultKey);
                requestResultStr = CipherUtil.decrypt(requestResultValue, requestResultKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestResultStr;
    }
}
