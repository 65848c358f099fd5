/*
 * Sets the audit time limit on the publish form from a RadioGroup choice. It stores the hours in
 * checkHour, shows them in taskAuditLimit, and closes the selection dialog.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPublishAuditLimitListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final TaskPublishActivity activity;
    TaskPublishAuditLimitListener(TaskPublishActivity taskpublishactivity)
    {
        activity = taskpublishactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The six buttons map to 12, 24, 48, 72, 120 and 144 hours. An unknown id keeps the
        // previous checkHour.
        switch (i)
        {
        default:
            break;

        case R.id.number1: 
            activity.checkHour = 12;
            break;

        case R.id.number2: 
            activity.checkHour = 24;
            break;

        case R.id.number3: 
            activity.checkHour = 48;
            break;

        case R.id.number4: 
            activity.checkHour = 72;
            break;

        case R.id.number5: 
            activity.checkHour = 120;
            break;

        case R.id.number6: 
            activity.checkHour = 144;
            break;
        }
        // Under 24 hours the label shows the hour count. Otherwise it shows days as a float,
        // computed with float division: 48 gives 2.0, and 144 gives 6.0.
        if (activity.checkHour < 24)
        {
            activity.taskAuditLimit.setText(activity.checkHour + "\u5c0f\u65f6");
        } else
        {
            float f = (float)activity.checkHour / 24F;
            activity.taskAuditLimit.setText(f + "\u5929");
        }
        activity.selectAuditDialog.dismiss();
    }
}
