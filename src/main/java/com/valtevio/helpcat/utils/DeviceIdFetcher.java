package com.valtevio.helpcat.utils;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;

/**
 * Hands the device id to the callback. No OAID SDK is in the app, so the id reported is the
 * Android ID (Settings.Secure.ANDROID_ID), or "" when the device has none.
 */
public class DeviceIdFetcher {
    private final IdsCallback callback;

    public DeviceIdFetcher(IdsCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The callback runs on the caller's thread before getDeviceIds returns. Null becomes "" to
        // honor @NonNull.
        callback.OnIdsAvalid(id == null ? "" : id);
    }

    public interface IdsCallback {
        void OnIdsAvalid(@NonNull String ids);
    }
}
