/*
 * Listens to the countdown animator from DialogHelper.setShowTime and closes the owning dialog
 * once the animated integer reaches zero.
 */
package cn.droidlover.xdroidmvp.utils;

import android.animation.ValueAnimator;

class DialogCloseListener implements ValueAnimator.AnimatorUpdateListener {

    final DialogHelper owner;

    DialogCloseListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if (value == 0) {
            owner.close();
        }

    }
}
