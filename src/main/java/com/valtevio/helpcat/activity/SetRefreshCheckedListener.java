/*
 * Handles a choice in the refresh-interval dialog: it maps the checked radio button to a minute
 * count on the activity, shows that count as minutes or hours, then closes the dialog.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import cn.droidlover.xdroidmvp.utils.DialogHelper;
import com.valtevio.helpcat.R;

class SetRefreshCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SetRefreshActivity activity;
    final DialogHelper dialog;
    SetRefreshCheckedListener(SetRefreshActivity _outer_, DialogHelper localDialog) {
        this.activity = _outer_;
        this.dialog = localDialog;
    }
    @Override
    public void onCheckedChanged(RadioGroup p0, int p1) {
        // An id outside the five buttons leaves interval as it was, but the label is still redrawn
        // and the dialog still closed.
        switch (p1) {
            case R.id.number1:
                activity.interval = 10;
                break;
            case R.id.number2:
                activity.interval = 30;
                break;
            case R.id.number3:
                activity.interval = 60;
                break;
            case R.id.number4:
                activity.interval = 120;
                break;
            case R.id.number5:
                activity.interval = 240;
                break;
        }

        // Values under 60 show as minutes; the rest show as float hours, e.g. 60 gives 1.0小时, 120
        // gives 2.0小时 and 240 gives 4.0小时.
        if (activity.interval < 60) {
            activity.tvFrequency.setText(activity.interval + "分钟");

        } else {
            float i = (float) activity.interval / 60;
            activity.tvFrequency.setText(i + "小时");

        }
        dialog.close();
    }
}
