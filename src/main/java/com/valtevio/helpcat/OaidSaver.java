/*
 * Receives the ID string from DeviceIdFetcher, logs it, then stores it in SharedPref under the key
 * "OAID". The context comes through the owning thread's activity.
 */
package com.valtevio.helpcat;

import android.support.annotation.NonNull;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import com.valtevio.helpcat.utils.DeviceIdFetcher;

class OaidSaver implements DeviceIdFetcher.IdsCallback {

    final OaidFetchThread owner;

    OaidSaver(OaidFetchThread owner) {
        this.owner = owner;
    }

    @Override
    public void OnIdsAvalid(@NonNull String ids) {
        XLog.d("OAID:" + ids);
        SharedPref
                .getInstance(owner.activity.context)
                .putString("OAID", ids);
    }
}
