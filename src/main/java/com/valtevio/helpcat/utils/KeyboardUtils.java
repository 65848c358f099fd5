package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of the view that has focus in the activity; with no focused view there is
     * no keyboard to hide.
     */
    public static void hideSoftKeyboard(Context context) {
        // context must be an Activity, or the cast throws.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            hideKeyboard(view);
        }
    }
}
