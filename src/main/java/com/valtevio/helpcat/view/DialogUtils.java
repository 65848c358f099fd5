/*
 * Static window helpers: one stretches a support AlertDialog to the display width at the bottom of
 * the screen, and the other sets or clears the status bar colour.
 */
package com.valtevio.helpcat.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {
    /**
     * The context must be an Activity, or the cast throws ClassCastException. The width is the
     * display width in pixels, and the background is removed so that no inset from the default
     * drawable remains.
     */
    public static void dialogFullWidth(Context context, AlertDialog dialog){
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = size.x;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 设置状态栏颜色，传入颜色值，传 FULLSCREEN 时为透明全屏
     */
    public static void setStatusBarColor(Context context, String colorStr) {
        // Below Lollipop the method returns without changing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ((Activity) context).getWindow();
            // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // The layout flags let content draw under the status bar, and the colour is then
            // replaced with fully transparent black.
            if ("FULLSCREEN".equals(colorStr)) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                colorStr = "#00000000";
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse;
            // "#FF0000" gives opaque red.
            window.setStatusBarColor(Color.parseColor(colorStr));
        }
    }

}
