/*
 * JSON object filled at construction with a device identifier and request metadata. The identifier
 * is the OAID stored in SharedPref, or ClickUtils.getIMEI when none is stored, and the same value
 * goes under both IP and DeviceNo.
 */
package com.valtevio.helpcat.base;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.utils.ClickUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJson extends JSONObject {
    public DeviceInfoJson(Context context) {
        super();
        try {
            Random random = new Random();
            String s = SharedPref.getInstance(context).getString("OAID", "");
            if (TextUtils.isEmpty(s)) {
                s = ClickUtils.getIMEI(context);
            }
            put("IP", s);
            put("DeviceNo", s);
            // timestamp is the current time in epoch milliseconds, and nonce is a random integer
            // from 0 to 15; both are stored as strings.
            put("timestamp", "" + System.currentTimeMillis());
            put("nonce", "" + random.nextInt(16));
        } catch (JSONException e) {
            // A JSONException is printed, and the object keeps whatever keys were added before it.
            e.printStackTrace();
        }
    }

    private String getDeviceSerial(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId + Build.SERIAL;
    }
}
