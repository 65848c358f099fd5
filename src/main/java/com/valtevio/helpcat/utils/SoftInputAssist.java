/*
 * Keeps a content view's height equal to the bottom of the window's visible area, so the view
 * shrinks while the soft keyboard covers part of the window. The listener added in the constructor
 * calls applyHeight(getVisibleBottom()) after each layout.
 */
package com.valtevio.helpcat.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 布局变化时，将contentView的高度调整为可视区域的底部
 */
public class SoftInputAssist {
    private View contentView;
    private ViewGroup.LayoutParams layoutParams;
    private int lastHeight;

    public static void assistActivity(View content) {
        new SoftInputAssist(content);
    }

    private SoftInputAssist(View contentView) {
        this.contentView = contentView;

        // 为contentView设置监听器
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        layoutParams = contentView.getLayoutParams();
    }

    /**
     * 当键盘弹出时，contentView减小高度
     * 当键盘消失时，contentView恢复高度
     */
    final void applyHeight(int newHeight) {
        // 对比上次记录的高度，如果不相等
        if (newHeight != lastHeight) {
            // 将布局高度设置为可视区域底部
            layoutParams.height = newHeight;
            // contentView重新layout
            contentView.requestLayout();
            // Remembering the applied height stops the layout pass triggered by requestLayout from
            // applying it again; because lastHeight starts at 0, the first measurement is always
            // applied.
            lastHeight = newHeight;
        }
    }

    /**
     * 获得可视区域的底部
     */
    final int getVisibleBottom() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Example: if the visible frame ends at 1120 while an 800-pixel keyboard covers a
        // 1920-pixel window, the view height becomes 1120.
        return rect.bottom;
    }
}
