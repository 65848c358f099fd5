/*
 * On every animation frame, sets a view's layout height to the animator's current integer, so a
 * ValueAnimator.ofInt can grow or shrink the view.
 */
package cn.droidlover.xdroidmvp.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final View target;

    HeightAnimatorListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an int-valued animator and a target that already has layout params;
        // setLayoutParams applies the new height.
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = value;
        target.setLayoutParams(layoutParams);
    }
}
