/*
 * A set of static helpers shared across screens. They show toasts, pick page transition
 * animations, and look up stored SignInfo rows through LitePal. They also hash text with MD5, read
 * the app version, parse numbers and start dial or settings intents. A group of image URL builders
 * returns the URL unchanged. Some helpers work out scale ratios for zooming between two rectangles
 * and position checks for grid items.
 */
package com.brarono.green.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brarono.green.been.SignInfo;

import org.litepal.crud.DataSupport;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具：提示、页面切换动画、当前登录用户、密码摘要、版本号、图片地址和缩放比例
 */
public class AppUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 打开新页面后调用
     */
    public static void openPageTransition(Activity activity) {
        // Must be called right after startActivity so that it replaces the default animation for
        // that transition.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    /**
     * 关闭页面后调用
     */
    public static void closePageTransition(Activity activity) {
        // Must be called right after finish so that it replaces the default exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    /**
     * 进入看图页
     */
    public static void enterTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * 退出看图页
     */
    public static void exitTransition(Activity activity) {
        activity.overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * 当前使用中的账号（isuse = 1），没有时返回 null
     */
    public static SignInfo findActiveSignInfo() {
        // Returns the first matching row, so if several rows have isuse = 1 only one is returned.
        return DataSupport.where("isuse = ?", "1").findFirst(SignInfo.class);
    }

    public static SignInfo findSignInfoByUid(String userid) {
        // Returns null when no row has this userid.
        return DataSupport.where("userid = ?", userid).findFirst(SignInfo.class);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 32 位小写十六进制 MD5
     */
    public static String md5(String text) {
        try {
            // MD5 gives 16 bytes, which become 32 hex characters. Null text throws
            // NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops sign extension: byte -1 prints as "ff" rather than
                // "ffffffff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 must exist on every Java platform, so these checked exceptions are
            // turned into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 登录密码与注册、修改时相同，都以 MD5 发送
     */
    public static String encodePassword(String password) {
        return md5(password);
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package, so NameNotFoundException is wrapped as unchecked.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionNameQuietly(Context context) {
        try {
            return getVersionName(context);
        } catch (RuntimeException e) {
            // Any RuntimeException, including the wrapped lookup failure, gives "".
            return "";
        }
    }

    public static String trimToEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * "12.50" -> "12.5", "12.00" -> "12"
     */
    public static String trimTrailingZeros(String number) {
        if (number == null || number.isEmpty()) {
            return "0";
        }
        // toPlainString avoids exponent form: "100" strips to 1E+2 but prints as "100". Text that
        // is not a number throws NumberFormatException.
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    public static int toInt(String text) {
        // Surrounding spaces are allowed. Null or non-numeric text throws.
        return Integer.parseInt(text.trim());
    }

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 权限被拒绝后的提示，可去系统设置里打开
     */
    public static void showPermissionTip(final Activity activity, String tip) {
        // The cancel button gets a null listener. The confirm button opens this app's page in
        // system settings.
        DialogUtil.getInstance().showTwoButtonDialog(activity, "提示", tip, "去设置", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        }, null);
    }

    // 图片服务器按原图返回，以下地址不加尺寸参数
    public static String getFixedSizeImageUrl(String url, int width, int height) {
        // The width, height, radius and colour arguments of these four builders are ignored, and
        // the URL is returned as given.
        return url;
    }

    public static String getFillImageUrl(String url, int width, int height) {
        return url;
    }

    public static String getRoundedImageUrl(String url, int width, int height, int radius) {
        return url;
    }

    public static String getPadImageUrl(String url, int width, int height, String bgColor) {
        return url;
    }

    /**
     * 从 start 缩放到 end 时起始的缩放比例（保持比例，铺满较窄的一边）
     */
    public static float getScaleRatio(Rect start, Rect end) {
        // Compares aspect ratios and scales by the side that makes the end rectangle cover the
        // start one. E.g. start 100x50 (ratio 2) and end 400x400 (ratio 1): the end is not wider,
        // so the result is 100/400 = 0.25, and 400x400 at 0.25 gives 100x100, which covers 100x50.
        if ((float) end.width() / end.height() > (float) start.width() / start.height()) {
            return (float) start.height() / end.height();
        }
        return (float) start.width() / end.width();
    }

    public static float getHeightRatio(int imageHeight, Rect startRect, float parentRatio) {
        // Start height divided by the image height after parentRatio scaling. For example 200 /
        // (800 × 0.5) = 0.5.
        return startRect.height() / (imageHeight * parentRatio);
    }

    public static float getWidthRatio(int imageWidth, Rect startRect, float parentRatio) {
        return startRect.width() / (imageWidth * parentRatio);
    }

    public static boolean isLastInRow(int index, int spanCount) {
        // True for the last item of each row, e.g. with spanCount 3 for indexes 2, 5, 8. A
        // spanCount of 0 throws ArithmeticException.
        return (index + 1) % spanCount == 0;
    }

    public static boolean isMultipleOf(int index, int spanCount) {
        // True for the first item of each row, e.g. with spanCount 3 for indexes 0, 3, 6.
        return index % spanCount == 0;
    }
}
