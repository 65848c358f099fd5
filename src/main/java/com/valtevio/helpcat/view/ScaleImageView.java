package com.valtevio.helpcat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for the QR code on the WeChat binding screen; it shows the bitmap as set and takes
 * the long press like any ImageView.
 */
public class ScaleImageView extends ImageView {

    /**
     * Adds nothing to ImageView; the three constructors let it be built in code or inflated from
     * layout XML.
     */
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
