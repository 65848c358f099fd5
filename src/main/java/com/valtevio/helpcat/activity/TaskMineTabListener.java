/*
 * Switches the "my tasks" ViewPager page to match the tab chosen in a RadioGroup. The ING, YES and
 * NO tabs map to pages 0, 1 and 2.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskMineTabListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final TaskMineActivity2 activity;
    TaskMineTabListener(TaskMineActivity2 taskmineactivity2)
    {
        activity = taskmineactivity2;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The tab order and the page order differ: tabTaskNO goes to page 2 and tabTaskYES to page
        // 1. Any other id leaves the page unchanged.
        switch (i)
        {
        default:
            return;

        case R.id.tabTaskING: 
            activity.taskMinePager.setCurrentItem(0);
            return;

        case R.id.tabTaskNO: 
            activity.taskMinePager.setCurrentItem(2);
            return;

        case R.id.tabTaskYES: 
            activity.taskMinePager.setCurrentItem(1);
            return;
        }
    }
}
