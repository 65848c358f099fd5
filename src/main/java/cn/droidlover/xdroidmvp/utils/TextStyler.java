package cn.droidlover.xdroidmvp.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Sets a TextView's text with the characters from start (inclusive) to end (exclusive) in
 * another colour.
 */
public class TextStyler {

    public static void setText(TextView textView, String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        // start and end index into text, e.g. "赏5元" with 1 and 2 colours only "5".
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * The range is shown in red.
     */
    public static void setText(TextView textView, String text, int start, int end) {
        setText(textView, text, start, end, Color.RED);
    }
}
