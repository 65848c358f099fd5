/*
 * On click, a logged-in user is taken to the game ad page configured with their UID, the theme
 * color for the action bar, a fixed title and a device identifier. Anyone else is routed to
 * LoginActivity.
 */
package com.valtevio.helpcat.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.LoginActivity;
import com.valtevio.helpcat.utils.ClickUtils;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

class DiscoverGameClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverGameClick(DiscoverFragment2 discoverFragment2) {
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
                // %06X only pads to six digits, so an opaque color such as 0xFF3366CC becomes
                // #FF3366CC with its alpha byte kept, while 0x003366CC gives #3366CC.
                String s = String.format("#%06X", new Object[] {
                        Integer.valueOf(fragment.getResources().getColor(R.color.theme_color))
                });
                XWADPageConfig adPageConfig = (new com.xianwan.sdklibrary.helper.XWADPageConfig.Builder(fragment.getUID())).actionBarBgColor(s).actionBarTitle("\u95F2\u73A9").pageType(0).msaOAID((new StringBuilder()).append("").append(oaid).toString()).build();
                XWADPage.jumpToAD(adPageConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).to(LoginActivity.class).launch();
        }
    }
}
