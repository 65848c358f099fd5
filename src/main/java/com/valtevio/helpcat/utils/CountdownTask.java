/*
 * Timer task for the verification-code countdown that moves each tick onto the UI thread.
 */
package com.valtevio.helpcat.utils;

import android.app.Activity;
import android.widget.TextView;

import java.util.TimerTask;

//实现获取验证码的倒计时
    class CountdownTask extends TimerTask {
        final VerificationCodeManager manager;
        final TextView textView;
        final Activity activity;
        @Override
        public void run() {
            // Timer ticks run on the Timer's background thread, so view work is posted to the
            // activity's main thread with this task passed along.
            activity.runOnUiThread(new CountdownUiUpdate(this));
        }

        CountdownTask(VerificationCodeManager manager, Activity activity, TextView textView) {
            this.manager = manager;
            this.activity = activity;
            this.textView = textView;
        }
    }
