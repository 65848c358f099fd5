/*
 * Records on SplashActivity whether the permission was granted, then schedules message 1 on its
 * handler after splashDelay milliseconds.
 */
package com.valtevio.helpcat.activity;

import io.reactivex.functions.Consumer;

class SplashPermissionConsumer implements Consumer<Boolean> {
    final SplashActivity activity;

    SplashPermissionConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean agress) throws Exception {
        activity.agreed = agress;
        activity.handler.sendEmptyMessageDelayed(1, activity.splashDelay);
    }
}
