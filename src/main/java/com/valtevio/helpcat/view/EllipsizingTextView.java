/*
 * Keeps the complete text apart from what is shown and cuts it to the line limit before a draw
 * that follows a change. Changes to text, size or maxLines only set the stale flag. onDraw then
 * calls resetText, which measures with StaticLayout and sets the shortened text while
 * programmaticChange is set, so onTextChanged does not store it as the new full text.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that cuts text longer than its maximum lines and ends the last line with "…", for
 * any number of lines.
 */
public class EllipsizingTextView extends TextView {

    /**
     * Added after the cut and counted in each trial layout, so the cut always leaves room for it.
     */
    private static final String ELLIPSIS = "…";

    // No initialisers: TextView's constructor already sets the text through onTextChanged.
    private CharSequence fullText;
    /**
     * Set by anything that can change the fit and cleared only at the end of resetText, so an
     * early return there is retried on the next draw.
     */
    private boolean stale;
    private boolean programmaticChange;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        stale = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text set by resetText is not stored; otherwise the next pass would cut text that is
        // already cut, and the full text would be lost.
        if (!programmaticChange) {
            fullText = text;
            stale = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        stale = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stale) {
            resetText();
        }
        super.onDraw(canvas);
    }

    private void resetText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int maxLines = getMaxLines();
        // Before the first layout the width is 0; returning here leaves stale true, so the next
        // draw tries again.
        if (width <= 0 || fullText == null || maxLines < 1) {
            return;
        }
        CharSequence shown = fullText;
        Layout layout = createWorkingLayout(fullText, width);
        if (layout.getLineCount() > maxLines) {
            String cut = fullText.subSequence(0, layout.getLineEnd(maxLines - 1)).toString().trim();
            // Drops one character at a time until the cut plus the ellipsis wraps to at most
            // maxLines lines; if no character fits, only the ellipsis is shown.
            while (cut.length() > 0 && createWorkingLayout(cut + ELLIPSIS, width).getLineCount() > maxLines) {
                cut = cut.substring(0, cut.length() - 1);
            }
            shown = cut + ELLIPSIS;
        }
        // Skips setText when the shown string already matches, so a redraw does not cause a
        // needless text change.
        if (!shown.toString().equals(getText().toString())) {
            programmaticChange = true;
            try {
                setText(shown);
            } finally {
                programmaticChange = false;
            }
        }
        stale = false;
    }

    private Layout createWorkingLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }
}
