// A small working replacement of the AppUpdate library (com.azhon.appupdate), under the
// obfuscated name the code imports (its screen util).
package com.azhon.appupdate.d;

import android.content.Context;

public class g_2 {
    /** Screen width in px. */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
