/*
 * Item decoration that gives each item a line of one color on all four sides, with a default size
 * of 1. The constructors only override that default color and size, and getDivider applies them.
 */
package cn.droidlover.xdroidmvp.view.recyclerview;

import android.app.Activity;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * 细分割线
 */

public class ThinDividerDecoration extends Y_DividerItemDecoration {

    private int dividerColor = 0xFFF6F9F9;
    private int dividerSize = 1;

    public ThinDividerDecoration(Activity activity) {
        super(activity);
    }

    public ThinDividerDecoration(Activity activity, int dividerColor) {
        super(activity);
        this.dividerColor = dividerColor;
    }

    public ThinDividerDecoration(Activity activity, int dividerColor, int dividerSize) {
        super(activity);
        this.dividerColor = dividerColor;
        this.dividerSize = dividerSize;
    }

    /**
     * Ignores position, so every item gets an identical divider; each side uses the stored color
     * and size, with the two trailing arguments at zero.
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
