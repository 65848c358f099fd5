package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Small static helpers used by the screens: clipboard, device checks, keyboard, browser, input
 * filter and popups.
 */
public class ClickUtils {

    /** 禁止输入的特殊字符 */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]");

    /**
     * 复制到剪贴板; the callers show their own toast.
     */
    public static void copyData(Context context, String text) {
        // The label is not shown to the user; only the text is copied.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    /**
     * The IMEI, or "" when the system does not hand it out (no permission, or Android 10 and later,
     * where ordinary apps get a SecurityException).
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            // getDeviceId can return null, for example when the device has no phone.
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        KeyboardUtils.hideSoftKeyboard(activity);
    }

    /**
     * 全面屏: the long side of the real screen is at least 1.97 times the short side (18:9 and
     * taller).
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        // min and max make the check independent of orientation. 1080x2160 gives 2.0, which is
        // true; 1080x1920 gives 1.78, which is false.
        float width = Math.min(point.x, point.y);
        float height = Math.max(point.x, point.y);
        return height / width >= 1.97f;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFastDoubleClick(View v) {
        return ViewClickUtils.isFastDoubleClick(v);
    }

    /**
     * A second tap on the same view within ViewClickUtils' interval is invalid and should be
     * ignored.
     */
    public static boolean isInvalidClick(View v) {
        // The same check as isFastDoubleClick. Both read and update ViewClickUtils' shared click
        // record.
        return ViewClickUtils.isFastDoubleClick(v);
    }

    public static void openBrowser(Context context, String url) {
        // Pass an Activity context, since the intent has no FLAG_ACTIVITY_NEW_TASK. If no app
        // handles the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 禁止输入特殊字符; the filter is added to the ones the EditText already has (for example its
     * maxLength).
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One special character anywhere in the inserted text drops the whole insert. For
                // example, pasting "ab!c" inserts nothing. A null return keeps the text as typed.
                return SPECIAL_CHARS.matcher(source.subSequence(start, end)).find() ? "" : null;
            }
        };
        InputFilter[] filters = editText.getFilters();
        // The array is grown by one, so existing filters keep running first.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = filter;
        editText.setFilters(filters);
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
