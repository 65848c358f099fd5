package com.valtevio.helpcat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.utils.DisplayUtil;

/**
 * Description : 可滑动的Tab栏，跟随ViewPager
 * One text tab per page title of the pager, with an underline that follows the pager while it
 * is dragged. Tapping a tab moves the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFFF7D2D;

    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int scrollPosition;
    private float scrollOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab strip to at least this view's width.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
        // 2 dp in pixels.
        indicatorHeight = DisplayUtil.dp2px(context, 2.0F);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first, and follows the pager
     * from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        // The tab count is fixed here; a later change in the adapter's count adds or removes no
        // tab.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = DisplayUtil.dp2px(getContext(), 12.0F);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Underline and colours start on the pager's current page, before any scroll event
        // arrives.
        scrollPosition = viewPager.getCurrentItem();
        resetTabs();
        selectTab(scrollPosition);
    }

    /**
     * Listener told of the pager's page changes after the tabs have followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Moves the underline to the given fraction of the way from a tab to the next, and scrolls
     * the strip so that point stays in view.
     */
    void scroll(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        View tab = tabStrip.getChildAt(position);
        // Null when position has no tab, for example before setViewPager.
        if (tab != null) {
            // Example: a tab at left 300 with width 100 and offset 0.5 gives x = 350; in a 400 px
            // view this scrolls to 350 - 150 = 200. HorizontalScrollView clamps the value, so at
            // the first tab a negative result stays 0.
            int x = tab.getLeft() + (int) (offset * tab.getWidth());
            scrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws the underline even when the scroll position hasn't changed.
        invalidate();
    }

    void resetTabs() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(NORMAL_COLOR);
        }
    }

    void selectTab(int position) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            ((TextView) tab).setTextColor(SELECTED_COLOR);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the underline lies over the tabs.
        super.dispatchDraw(canvas);
        View tab = tabStrip.getChildAt(scrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(scrollPosition + 1);
        // Both edges slide toward the next tab: a tab spanning 0..100, the next 100..250 and
        // offset 0.4 give 40..160. The last tab keeps its own bounds.
        if (next != null && scrollOffset > 0) {
            left += scrollOffset * (next.getLeft() - left);
            right += scrollOffset * (next.getRight() - right);
        }
        // The underline is indicatorHeight tall and sits on the bottom edge of this view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
