/*
 * When the user taps agree, consent is saved in FileCache under isAgree and the dialog is closed.
 * Only after that does the splash screen ask for permissions.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.cache.FileCache;
import cn.droidlover.xdroidmvp.utils.DialogHelper;

class SplashAgreeClickListener implements View.OnClickListener {

    SplashAgreeClickListener(SplashActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FileCache.get(activity.activity).put("isAgree", "true");
        dialog.close();
        activity.askPermissions();
    }

    private final SplashActivity activity;
    private final DialogHelper dialog;
}
