/*
 * Sets the submit time limit on the task posting form from a RadioGroup choice. It stores the hour
 * count as a string, shows it in taskSubmitLimit as coloured HTML, and closes the selection
 * dialog.
 */
package com.valtevio.helpcat.activity;

import android.text.Html;
import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPostLimitListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final TaskPostBaseActivity activity;
    TaskPostLimitListener(TaskPostBaseActivity taskpostbaseactivity)
    {
        activity = taskpostbaseactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The five buttons map to 1, 6, 24, 72 and 120 hours. An unknown id keeps the previous
        // submitHour but still refreshes the label and closes the dialog.
        switch (i)
        {
        default:
            break;

        case R.id.number1: 
            activity.submitHour = "1";
            break;

        case R.id.number2: 
            activity.submitHour = "6";
            break;

        case R.id.number3: 
            activity.submitHour = "24";
            break;

        case R.id.number4: 
            activity.submitHour = "72";
            break;

        case R.id.number5: 
            activity.submitHour = "120";
            break;
        }
        String s = activity.submitHour;
        // Html.fromHtml renders the font tag, so the number shows in colour. For example, number3
        // displays 24 in the colour #72a6ff, followed by the fixed suffix.
        activity.taskSubmitLimit.setText(Html.fromHtml((new StringBuilder()).append("<font color='#72a6ff'>").append(s).append("</font> \u5c0f\u65f6\u5185").toString()));
        activity.hourSelectDialog.dismiss();
    }
}
