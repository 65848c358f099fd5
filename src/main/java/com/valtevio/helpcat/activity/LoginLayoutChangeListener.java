/*
 * Watches the login layout's bounds to detect the soft keyboard opening or closing, then slides
 * the content block and scales the logo to match. A bottom edge that drops by more than
 * activity.thirdScreenHeight counts as the keyboard coming up. A bottom edge that rises by more
 * than that counts as it going down. Both moves run over 300 ms with a linear interpolator.
 */
package com.valtevio.helpcat.activity;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.droidlover.xdroidmvp.utils.ZoomAnimator;

class LoginLayoutChangeListener implements View.OnLayoutChangeListener {
    LoginLayoutChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        // A zero bottom, as the old bounds have before the first layout, is ignored. Example:
        // oldBottom 1800, bottom 1000 and a threshold of 600 give a drop of 800, so the
        // keyboard-up branch runs.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > activity.thirdScreenHeight)) {
            Log.e("KeyboardLayout", "up------>" + (oldBottom - bottom));
            // dist is how far the content's bottom sits below the shrunken view's bottom. For
            // example, a content bottom of 1500 with bottom 1000 moves the content up by 500. When
            // dist is 0 or less the content already fits and nothing animates.
            int dist = activity.content.getBottom() - bottom;
            if (dist > 0) {
                ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(activity.content, "translationY", 0.0F, -dist);
                mAnimatorTranslateY.setDuration(300);
                mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                mAnimatorTranslateY.start();
                // 需要放大的
                ZoomAnimator.zoomIn(activity.logo, 0.6f, dist);
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > activity.thirdScreenHeight)) {
            Log.e("KeyboardLayout", "down------>" + (bottom - oldBottom));

            // oldBottom here is the height while the keyboard was up, so a positive difference
            // means the content had been slid upward.
            if ((activity.content.getBottom() - oldBottom) > 0) {
                // Starts from the current translation rather than from a fixed value, so an
                // unfinished upward slide still returns smoothly to 0.
                ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(activity.content, "translationY", activity.content.getTranslationY(), 0);
                mAnimatorTranslateY.setDuration(300);
                mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                mAnimatorTranslateY.start();
                // 需要还原的
                ZoomAnimator.zoomOut(activity.logo, 0.6f);
            }
        }
    }
    final LoginActivity activity;
}
