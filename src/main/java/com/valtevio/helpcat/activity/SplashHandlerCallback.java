/*
 * Handles the splash screen's message whose what is 1. It picks the next screen from the
 * "is_first" preference, starts it and finishes the splash activity. Messages with any other code
 * are ignored, and false is returned in every case.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.MainActivity;

class SplashHandlerCallback implements Handler.Callback {
  final SplashActivity activity;

  SplashHandlerCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what == 1) {
      Intent intent;
      // The default of false means a missing flag leads to MainActivity.
      boolean isFirst = SharedPref.getInstance(activity.activity).getBoolean("is_first", false);
      if (isFirst) {
        // Every SharedPref entry is cleared, not just this flag, before GuideActivity opens.
        SharedPref.getInstance(activity.activity).clear();
        intent = new Intent(activity.activity, GuideActivity.class);
      } else {
        intent = new Intent(activity.activity, MainActivity.class);
      }
      activity.startActivity(intent);
      // Finishing removes the splash screen, so Back from the next screen does not return to it.
      activity.finish();
    }
    return false;
  }
}
