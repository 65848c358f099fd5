/*
 * RadioButton that can draw a red badge in its top-right corner over the normal button. When tip
 * text is set, the badge is a pill holding that text; otherwise it is a small dot. setShowTip
 * switches the badge on and off and redraws it.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cn.droidlover.xdroidmvp.utils.DisplayUtil;

public class TipRadioButton extends RadioButton {

    private Paint paint;
    private boolean showTip;
    private float tipSpacing;
    private String tipText;

    public TipRadioButton(Context context) {
        this(context, null);
    }

    public TipRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
        tipSpacing = DisplayUtil.dp2px(context,3.5f);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The badge text is 11sp, converted to pixels once here, and every badge drawn afterwards
        // uses this size.
        paint.setTextSize(DisplayUtil.sp2px(context,11.0f));
    }

    public TipRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        tipSpacing = DisplayUtil.dp2px(context,3.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint colour is saved and restored at the end, so each onDraw starts from the same
        // paint state.
        if (showTip) {
            int color = paint.getColor();
            if (!TextUtils.isEmpty(tipText)) {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float dp10 = DisplayUtil.dp2px(getContext(),10.0f);
                float dp5 = DisplayUtil.dp2px(getContext(),3.0f);
                float textWidth = paint.measureText(tipText);
                // The pill ends 10dp from the right edge and is textWidth + 10dp wide, leaving 5dp
                // on each side of the centred text. It starts 3dp from the top and is one font
                // line tall.
                RectF rectF = new RectF(getMeasuredWidth() - textWidth - 2 * dp10, dp5
                        ,getMeasuredWidth() - dp10, fontMetrics.bottom - fontMetrics.top + dp5);
                paint.setColor(Color.RED);
                // The corner radius is half the height, which rounds both ends into semicircles.
                canvas.drawRoundRect(rectF, (rectF.bottom - rectF.top) / 2, (rectF.bottom - rectF.top) / 2, paint);
                paint.setColor(Color.WHITE);
                // Adding half of |descent + ascent| to centerY puts the baseline where the glyphs
                // appear vertically centred.
                canvas.drawText(tipText, rectF.centerX() -  textWidth / 2, rectF.centerY() + Math.abs(fontMetrics.descent + fontMetrics.ascent) / 2, paint);
            } else {
                paint.setColor(Color.RED);
                float dp22 = DisplayUtil.dp2px(getContext(),22.0f);
                float dp5 = DisplayUtil.dp2px(getContext(),3.0f);
                float dp10 = DisplayUtil.dp2px(getContext(),10.0f);
                // A 10dp square from width−32dp to width−22dp and 3dp down from the top; a 5dp
                // radius turns it into a circle.
                RectF rectF = new RectF(getMeasuredWidth() - dp10 - dp22, dp5, getMeasuredWidth() - dp22, dp5 + dp10);
                canvas.drawRoundRect(rectF, (rectF.bottom - rectF.top) / 2, (rectF.bottom - rectF.top) / 2, paint);
            }
            paint.setColor(color);
        }
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
        invalidate();
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    /**
     * Counts above 100 show "..."; 100 shows "100" and 101 shows "...". This does not redraw, so
     * the new text appears on the next draw, for example after setShowTip.
     */
    public void setTipText(int tipCount) {
        if (tipCount > 100) {
            tipText = "...";
        } else {
            tipText = tipCount + "";
        }
    }

}
