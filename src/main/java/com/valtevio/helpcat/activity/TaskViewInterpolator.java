package com.valtevio.helpcat.activity;

import android.animation.TimeInterpolator;

/**
 * Linear interpolator: it returns the input fraction unchanged, so the animation runs at constant
 * speed.
 */
class TaskViewInterpolator implements TimeInterpolator {
    final TaskViewActivity activity;
    TaskViewInterpolator(TaskViewActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public float getInterpolation(float p0) {
        return p0;
    }
}
