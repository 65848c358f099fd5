/*
 * Receives the OAID from the device-ID helper and logs it. It then calls loadAd with the
 * fragment's context, two configured strings, the user's UID and the OAID.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.NonNull;

import com.valtevio.helpcat.utils.DeviceIdHelper;

class OaidCallback implements DeviceIdHelper.IdsListener {
    final HomeItemClickListener2 clickListener;

    OaidCallback(HomeItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void OnIdsAvalid(@NonNull String oaid) {
        cn.droidlover.xdroidmvp.log.XLog.d("OAID:" + oaid);
        com.pceggs.workwall.a.a_2.loadAd(clickListener.parent.fragment.context, "YOUR_PCDD_APP_ID", "YOUR_PCDD_APP_KEY", clickListener.parent.fragment.getUID(), oaid);
    }
}
