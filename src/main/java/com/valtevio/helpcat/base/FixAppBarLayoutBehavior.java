/*
 * AppBarLayout behavior that keeps the default scroll handling but halts a fling once the bar can
 * move no further, checking after each nested pre-scroll or scroll. Both overrides call super
 * first, so the offset read afterward includes that step's movement.
 */
package com.valtevio.helpcat.base;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    // Stops a non-touch (fling) nested scroll once the app bar has reached its top or bottom limit.
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout t, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            // An offset of 0 means fully expanded, and -getTotalScrollRange() means fully
            // collapsed. For example, with a range of 200, a downward fling (dy > 0) stops when
            // the offset reaches -200, and an upward fling (dy < 0) stops at 0.
            if ((dy < 0 && currentOffset == 0) || (dy > 0 && currentOffset == -t.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    /**
     * Two-argument constructor, used when the behavior is named in a layout attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, appBarLayout, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Uses the unconsumed delta, the part left after the scrolling child has taken its share,
        // to judge the direction against the limit.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }
}
