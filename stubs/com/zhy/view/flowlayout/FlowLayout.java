// A small working replacement of hongyang FlowLayout (com.zhy.view.flowlayout): a ViewGroup that wraps its children
// into rows, handing the measuring and layout to the design library's FlowLayout.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends android.support.design.internal.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
