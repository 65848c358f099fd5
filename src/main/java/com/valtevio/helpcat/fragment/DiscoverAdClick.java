/*
 * On click, a logged-in user is sent to the ad wall with their UID and a device identifier, while
 * anyone else is routed to LoginActivity. The identifier is the OAID cached in shared preferences,
 * with the IMEI used when none is stored.
 */
package com.valtevio.helpcat.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.utils.ClickUtils;

class DiscoverAdClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverAdClick(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public void onClick(View view) {
        if(fragment.isLogin()) {
            try {
                String oaid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(fragment.d).getString("OAID", "");
                // Fall back to the IMEI when no OAID is stored
                if (TextUtils.isEmpty(oaid))
                    oaid = ClickUtils.getIMEI(fragment.d);
                cn.droidlover.xdroidmvp.log.XLog.d((new StringBuilder()).append("OAID:").append(oaid).toString());
                // Any exception from reading the identifier or opening the ad wall is caught and
                // printed, so the click then does nothing visible.
                com.pceggs.workwall.a.a_2.loadAd(fragment.d, "YOUR_APP_ID", "YOUR_APP_KEY", fragment.getUID(), oaid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).to(LoginActivity.class).launch();
        }
    }
}
