/*
 * Swallows every touch on the view it is attached to, so that view's own touch and click handling
 * never runs.
 */
package com.valtevio.helpcat.activity;

import android.view.MotionEvent;
import android.view.View;

class SigninTouchListener implements View.OnTouchListener {
    final SigninActivity activity;

    SigninTouchListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {//消费所有触摸事件
        return true;
    }
}
