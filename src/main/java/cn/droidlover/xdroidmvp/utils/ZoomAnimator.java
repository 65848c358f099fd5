package cn.droidlover.xdroidmvp.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shrinks a view and lifts it while the soft keyboard is up, and puts it back afterwards. Both
 * run 300 ms, like the form slide they go with.
 */
public class ZoomAnimator {

    private static final int DURATION = 300;

    /**
     * Scales the view from full size to {@code scale} about its bottom centre and moves it up by
     * {@code dist} pixels.
     */
    public static void zoomIn(View view, float scale, float dist) {
        // With the pivot at the bottom centre, the view shrinks towards its bottom edge.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.0F, scale),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0F, scale),
                ObjectAnimator.ofFloat(view, "translationY", 0.0F, -dist));
        set.setDuration(DURATION);
        set.start();
    }

    /**
     * Scales the view from {@code scale} back to full size and moves it back to no translation.
     */
    public static void zoomOut(View view, float scale) {
        // Same pivot as zoomIn, so the view grows back from where it shrank.
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0F),
                ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0F),
                ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0.0F));
        set.setDuration(DURATION);
        set.start();
    }
}
