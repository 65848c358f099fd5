// A plain stand-in for the PCEggs work wall SDK (com.pceggs.workwall): opening the wall only
// records the call, for tests to read.
package com.pceggs.workwall.util;

import android.content.Context;

public class PceggsWallUtils {
    /** Arguments of the last loadAd call, or null. */
    public static String lastAppId;
    public static String lastAppKey;
    public static String lastUserId;
    public static String lastDeviceId;

    public static void loadAd(Context context, String appId, String appKey, String userId,
                              String deviceId) {
        lastAppId = appId;
        lastAppKey = appKey;
        lastUserId = userId;
        lastDeviceId = deviceId;
    }
}
