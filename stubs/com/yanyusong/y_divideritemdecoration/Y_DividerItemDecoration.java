// A small working replacement of Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration): a
// RecyclerView.ItemDecoration that reserves and paints each item's side lines as the subclass's Y_Divider says.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private int width(Y_Divider.SideLine line) {
        return line.isHave ? px(line.widthDp) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Y_Divider divider = getDivider(position);
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(width(divider.left), width(divider.top), width(divider.right), width(divider.bottom));
    }

    /**
     * Vertical lines run along the item's height, horizontal ones along its width; a start or end padding of 0
     * extends the line over the neighbouring line's corner, as the library does.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (divider.left.isHave) {
                int w = width(divider.left);
                int[] span = span(divider.left, top, bottom, w);
                draw(c, divider.left.color, left - w, span[0], left, span[1]);
            }
            if (divider.right.isHave) {
                int w = width(divider.right);
                int[] span = span(divider.right, top, bottom, w);
                draw(c, divider.right.color, right, span[0], right + w, span[1]);
            }
            if (divider.top.isHave) {
                int w = width(divider.top);
                int[] span = span(divider.top, left, right, w);
                draw(c, divider.top.color, span[0], top - w, span[1], top);
            }
            if (divider.bottom.isHave) {
                int w = width(divider.bottom);
                int[] span = span(divider.bottom, left, right, w);
                draw(c, divider.bottom.color, span[0], bottom, span[1], bottom + w);
            }
        }
    }

    private int[] span(Y_Divider.SideLine line, int start, int end, int lineWidth) {
        int startPadding = px(line.startPaddingDp);
        int endPadding = px(line.endPaddingDp);
        return new int[]{
                startPadding <= 0 ? start - lineWidth : start + startPadding,
                endPadding <= 0 ? end + lineWidth : end - endPadding};
    }

    private void draw(Canvas c, int color, int left, int top, int right, int bottom) {
        paint.setColor(color);
        c.drawRect(left, top, right, bottom, paint);
    }
}
