/*
 * Touch listener that swallows every touch on the view it is attached to.
 */
package com.valtevio.helpcat.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as consumed, so the view's own touch and click handling
        // never runs.
        return true;
    }
}
