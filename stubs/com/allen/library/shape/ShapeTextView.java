// A small working replacement of the lygttpod SuperTextView library's ShapeTextView (com.allen.library.shape): a
// TextView; the code calls no member of its own, and the layout gives it its shape as a background drawable.
package com.allen.library.shape;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
