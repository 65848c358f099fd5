/*
 * Tracks DialogHelper's exit animation: marks the helper as animating while it runs, then posts
 * the final dismiss to the content view.
 */
package cn.droidlover.xdroidmvp.utils;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {

    final DialogHelper owner;

    DismissAnimationListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.animating = false;
        // Posted rather than called, so the dismiss runs after this animation callback returns.
        this.owner.contentView.post(new DismissRunnable(DismissAnimationListener.this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.animating = true;
    }
}
