package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.b.c_2;
import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Handles the accept button of the splash agreement dialog.
 */
class SplashAgreeClickListener implements View.OnClickListener {

    SplashAgreeClickListener(SplashActivity activity, e_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stores the agreement as the string "true" before proceeding, so the flag is already
        // saved when the splash flow continues.
        c_2.get(activity.context).put("isAgree", "true");
        dialog.close();
        // State is reset to 0 before proceed() runs, which reads it.
        activity.state = 0;
        activity.proceed();
    }

    private final SplashActivity activity;
    private final e_2 dialog;
}
