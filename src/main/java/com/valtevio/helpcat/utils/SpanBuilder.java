/*
 * Assembles one SpannableStringBuilder from text pieces. getBuilder starts the first piece, the
 * setters record styles for the pending piece, and append or create flushes it. Because applySpans
 * clears each style after using it, no style carries over to a later piece.
 */
package com.valtevio.helpcat.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Builds a styled text piece by piece: each setter styles the piece added last by getBuilder or
 * append.
 */
public class SpanBuilder {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * create returns this same instance, so calling append after create still changes the text
         * already handed out.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private String text;
        private boolean hasForegroundColor;
        private int foregroundColor;
        /**
         * -1 means no relative size is set; applySpans checks for it and resets to it.
         */
        private float proportion = -1;
        private ClickableSpan clickSpan;

        private Builder(String text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 字体相对大小
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Flushes the pending piece before switching text, so setters called after append style
         * the new piece. Example: getBuilder("a").setForegroundColor(red).append("b").create()
         * colours only "a".
         */
        public Builder append(String text) {
            applySpans();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applySpans();
            return builder;
        }

        /**
         * Appends the current piece with its styles, then clears the styles for the next piece.
         */
        private void applySpans() {
            // start and end cover just this piece, and SPAN_EXCLUSIVE_EXCLUSIVE keeps later
            // appended text outside the span.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasForegroundColor = false;
            }
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                proportion = -1;
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickSpan = null;
            }
        }
    }
}
