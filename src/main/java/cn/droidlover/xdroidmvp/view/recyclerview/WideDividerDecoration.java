/*
 * Item decoration identical in behavior to the thin variant, but with a default size of 5, so the
 * line on all four sides of each item is wider. The constructors only override color and size.
 */
package cn.droidlover.xdroidmvp.view.recyclerview;

import android.app.Activity;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * 包裹式分割线
 */

public class WideDividerDecoration extends Y_DividerItemDecoration {
    private int dividerColor = 0xFFF6F9F9;
    private int dividerSize = 5;

    public WideDividerDecoration(Activity activity) {
        super(activity);
    }

    public WideDividerDecoration(Activity activity, int dividerColor) {
        super(activity);
        this.dividerColor = dividerColor;
    }

    public WideDividerDecoration(Activity activity, int dividerColor, int dividerSize) {
        super(activity);
        this.dividerColor = dividerColor;
        this.dividerSize = dividerSize;
    }

    /**
     * Position is not consulted, so each item is wrapped the same way: all four sides get the
     * stored color and size, with both trailing arguments zero.
     */
    @Override
    public Y_Divider getDivider(int position) {

        return new Y_DividerBuilder()
                .setLeftSideLine(true, dividerColor, dividerSize, 0f, 0f)
                .setRightSideLine(true, dividerColor, dividerSize, 0f, 0f)
                .setBottomSideLine(true, dividerColor, dividerSize, 0f, 0f)
                .setTopSideLine(true, dividerColor, dividerSize, 0f, 0f)
                .create();
    }
}
