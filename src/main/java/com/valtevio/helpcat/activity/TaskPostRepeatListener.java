/*
 * Records on the posting form whether a task can be repeated: repeatYes sets isRepeat to 1, and
 * any other checked id sets it to 0.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPostRepeatListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final TaskPostBaseActivity activity;
    TaskPostRepeatListener(TaskPostBaseActivity taskpostbaseactivity)
    {
        activity = taskpostbaseactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Only the exact repeatYes id counts as yes. A clear event passes -1 to this listener,
        // which also gives 0.
        if (i == R.id.repeatYes)
        {
            activity.isRepeat = 1;
            return;
        } else
        {
            activity.isRepeat = 0;
            return;
        }
    }
}
