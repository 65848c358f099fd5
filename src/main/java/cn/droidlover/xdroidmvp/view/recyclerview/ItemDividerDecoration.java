/*
 * Reserves space for dividers in getItemOffsets and paints one drawable into that space in onDraw,
 * with both deciding per adapter position. A line goes after each position below the last one
 * counted by the state, and before position 0 only with isHeader. The same drawable is moved with
 * setBounds for every line, so one instance serves the whole list.
 */
package cn.droidlover.xdroidmvp.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of {@code size} pixels after every item but the last: below each item in a vertical
 * list, right of each item in a horizontal one. Each line spans the list inside its padding, less
 * the margins at its start and end. With {@code isHeader} a line is also drawn before the first
 * item.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with RecyclerView.VERTICAL; any other value is laid out as horizontal.
     */
    private final int orientation;
    private final Drawable divider;
    private final int size;
    private final int marginLeft;
    private final int marginRight;
    private final boolean isHeader;

    public ItemDividerDecoration(Context context, int orientation, int color, int size,
                                 int marginLeft, int marginRight, boolean isHeader) {
        this(context, orientation, new ColorDrawable(color), size, marginLeft, marginRight, isHeader);
    }

    public ItemDividerDecoration(Context context, int orientation, Drawable drawable, int size,
                                 int marginLeft, int marginRight, boolean isHeader) {
        this.orientation = orientation;
        this.divider = drawable;
        this.size = size;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.isHeader = isHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean before = isHeader && position == 0;
        // Example: with 5 items and size 2, positions 0 to 3 get a 2-pixel gap after them and
        // position 4 gets none; a view with no adapter position gets no gap.
        boolean after = position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before ? size : 0, 0, after ? size : 0);
        } else {
            outRect.set(before ? size : 0, 0, after ? size : 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        // In horizontal lists the lines run top to bottom, so marginLeft trims the top end and
        // marginRight trims the bottom end.
        int top = parent.getPaddingTop() + marginLeft;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position have no reserved gap, so nothing is drawn for
            // them.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                if (isHeader && position == 0) {
                    // Offsets sit outside the child's margins, so the line ends where the top
                    // margin begins and fills exactly the size pixels reserved above position 0.
                    int lineBottom = child.getTop() - params.topMargin;
                    divider.setBounds(left, lineBottom - size, right, lineBottom);
                    divider.draw(c);
                }
                if (position < last) {
                    // Starts just past the bottom margin, inside the gap that getItemOffsets
                    // added.
                    int lineTop = child.getBottom() + params.bottomMargin;
                    divider.setBounds(left, lineTop, right, lineTop + size);
                    divider.draw(c);
                }
            } else {
                if (isHeader && position == 0) {
                    int lineRight = child.getLeft() - params.leftMargin;
                    divider.setBounds(lineRight - size, top, lineRight, bottom);
                    divider.draw(c);
                }
                if (position < last) {
                    int lineLeft = child.getRight() + params.rightMargin;
                    divider.setBounds(lineLeft, top, lineLeft + size, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
