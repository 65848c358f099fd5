/*
 * Sets the submit time limit on the publish form from a RadioGroup choice. It stores the hours in
 * the integer submitHour, updates taskSubmitLimit, and closes the submit selection dialog.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPublishLimitListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final TaskPublishActivity activity;
    TaskPublishLimitListener(TaskPublishActivity taskpublishactivity)
    {
        activity = taskpublishactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The buttons map to 1, 6, 24, 72 and 120 hours. An unknown id leaves submitHour
        // unchanged.
        switch (i)
        {
        default:
            break;

        case R.id.number1: 
            activity.submitHour = 1;
            break;

        case R.id.number2: 
            activity.submitHour = 6;
            break;

        case R.id.number3: 
            activity.submitHour = 24;
            break;

        case R.id.number4: 
            activity.submitHour = 72;
            break;

        case R.id.number5: 
            activity.submitHour = 120;
            break;
        }
        // Values under 24 are shown as hours. Larger values are divided by 24 before being shown
        // as a day count, so 72 shows as 3.0 and 120 as 5.0.
        if (activity.submitHour < 24)
        {
            activity.taskSubmitLimit.setText(activity.submitHour + "\u5c0f\u65f6");
        } else
        {
            float f = activity.submitHour / 24;
            activity.taskSubmitLimit.setText(f + "\u5929");
        }
        activity.selectSubmitDialog.dismiss();
    }
}
