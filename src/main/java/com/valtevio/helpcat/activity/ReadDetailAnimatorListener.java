/*
 * Watches an integer animation and, when its value reaches 0, hides the time control and calls
 * claimReward on the reading detail activity.
 */
package com.valtevio.helpcat.activity;

import android.animation.ValueAnimator;
import android.view.View;

class ReadDetailAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  final ReadDetailActivity activity;

  ReadDetailAnimatorListener(ReadDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int value = (Integer) animation.getAnimatedValue();
    if (value == 0) {
      activity.timeControl.setVisibility(View.GONE);
      activity.claimReward();
    }
  }
}
