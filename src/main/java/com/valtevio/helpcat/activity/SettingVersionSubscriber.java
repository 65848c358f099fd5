/*
 * Checks for an app update. The installed version name is compared with the server's version
 * string: an exact match shows an up-to-date toast, and any difference calls downloadUpdate with
 * the url, version and description.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class SettingVersionSubscriber extends MyProgressSubscriber<HomeBean> {

    SettingVersionSubscriber(SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final HomeBean bean) {
        final HomeBean.VerNoBean ver = bean.getVerNo();
        final String version = Kits.Package.getVersionName(activity.activity);
        if (version.equals(ver.getVersion())) {
            activity.showToast("已是最新版本");
        } else {
            // A VerFlag of 2 passes true as the last argument to downloadUpdate; every other flag
            // passes false.
            if (ver.getVerFlag() == 2) {
                activity.downloadUpdate(ver.getVerUrl(), ver.getVersion(), ver.getVerDesc(), true);
            } else {
                activity.downloadUpdate(ver.getVerUrl(), ver.getVersion(), ver.getVerDesc(), false);
            }
        }
    }

    private final SettingActivity activity;
}
