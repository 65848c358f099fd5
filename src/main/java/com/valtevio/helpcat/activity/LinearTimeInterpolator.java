/*
 * Supplies an identity timing curve for animations: each input fraction comes back unchanged, so
 * progress moves at a constant rate.
 */
package com.valtevio.helpcat.activity;

import android.animation.TimeInterpolator;

class LinearTimeInterpolator implements TimeInterpolator {
  final ReadDetailActivity activity;

  LinearTimeInterpolator(ReadDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public float getInterpolation(float input) {
    return input;
  }
}
