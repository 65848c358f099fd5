/*
 * Sets the publish form's isRepeat flag from the chosen mode: rb_one gives 0 and rb_more gives 1.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPublishModeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final TaskPublishActivity activity;
    TaskPublishModeListener(TaskPublishActivity taskpublishactivity)
    {
        activity = taskpublishactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Any other id leaves isRepeat as it was. Unlike the limit listeners, this one closes no
        // dialog.
        switch (i)
        {
        default:
            break;

        case R.id.rb_one: 
            activity.isRepeat = 0;
            break;

        case R.id.rb_more: 
            activity.isRepeat = 1;
            break;
        }
    }
}
