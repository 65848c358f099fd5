// A plain stand-in for the PCEggs work wall SDK (com.pceggs.workwall), under the obfuscated
// name the code also imports: the same call as PceggsWallUtils.loadAd, recorded there.
package com.pceggs.workwall.a;

import android.content.Context;

import com.pceggs.workwall.util.PceggsWallUtils;

public class a_2 {
    public static void loadAd(Context context, String appId, String appKey, String userId,
                              String deviceId) {
        PceggsWallUtils.loadAd(context, appId, appKey, userId, deviceId);
    }
}
