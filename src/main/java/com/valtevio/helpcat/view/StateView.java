/*
 * LinearLayout that inflates the view_state layout and exposes its message TextView through
 * setMsg; every constructor goes through setupView.
 */
package com.valtevio.helpcat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevio.helpcat.R;

public class StateView extends LinearLayout {

    TextView msg;

    public StateView(Context context) {
        super(context);
            setupView(context);
        }


    private void setupView(Context context) {
        // Inflating with attachToRoot false and then calling addView puts the inflated root inside
        // this layout as a single child.
        View v = LayoutInflater.from(context).inflate(R.layout.view_state, this, false);
         msg = (TextView) v.findViewById(R.id.tv_msg);
        addView(v);
    }

    /**
     * Null or empty input is ignored, so the layout's text or the previous message stays on
     * screen.
     */
    public void setMsg(String msgStr) {
        if (!TextUtils.isEmpty(msgStr)) {
            msg.setText(msgStr);
        }
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }
    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupView(context);

    }

}
