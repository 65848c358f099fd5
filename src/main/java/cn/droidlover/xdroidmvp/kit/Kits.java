package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers about the app and the device.
 */
public class Kits {

    /**
     * Facts about the installed app package.
     */
    public static class Package {

        /**
         * The versionName of this app's package, or null if the package manager cannot find it.
         */
        public static String getVersionName(Context context) {
            try {
                // Flags 0 asks for the basic package info only, which includes versionName.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
