package com.valtevio.helpcat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Scrolling notice line: shows one text at a time and rolls the next one in from below every
 * three seconds. A tap on a text reports its position to the item click listener.
 */
public class AutoTextView extends ViewFlipper {

    /**
     * Both in milliseconds: a 500 ms slide finishes well inside the 3000 ms wait before the next
     * flip.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    AutoTextViewItemClickListener itemClickListener;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Fractions of the view's own height: the new text starts one height below (1.0) and rises
        // to 0, while the old one leaves upward from 0 to -1.0.
        setInAnimation(slide(1.0F, 0.0F));
        setOutAnimation(slide(0.0F, -1.0F));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the texts; each is shown on one line, cut with "…" when too long. Flipping runs
     * only while there is more than one text.
     */
    public void setViews(List<String> texts) {
        // Stopped before the children are removed, so no flip runs over a half-rebuilt list; with
        // zero or one text it stays stopped.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            EllipsizingTextView textView = new EllipsizingTextView(getContext());
            textView.setText(texts.get(i));
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The index i is the text's position in the list given here.
            textView.setOnClickListener(new EllipsizingItemClickListener(this, i, textView));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(AutoTextViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface AutoTextViewItemClickListener {
        void onItemClick(int position, View view);
    }
}
