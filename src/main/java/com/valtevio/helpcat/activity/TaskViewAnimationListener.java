/*
 * Watches a countdown animation; when its value reaches 0 it hides timeControl and calls
 * finishExplore.
 */
package com.valtevio.helpcat.activity;

import android.animation.ValueAnimator;
import android.view.View;

class TaskViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final TaskViewActivity activity;
    TaskViewAnimationListener(TaskViewActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator p0) {
        // The cast assumes an int animator, such as one from ValueAnimator.ofInt.
        int value = (int) p0.getAnimatedValue();
        // Runs only on a frame whose value is exactly 0.
        if (value == 0) {
            activity.timeControl.setVisibility(View.GONE);
            activity.finishExplore();
        }
    }
}
