/*
 * Maps the three source radio buttons to level 1, 2 or 3 on MyContactsActivity, then refreshes the
 * list. A checked id outside those three leaves level unchanged but still triggers the refresh.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class MyContactsCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MyContactsActivity activity;
    MyContactsCheckListener(MyContactsActivity a) {
        activity=a;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.userFrom1:
                activity.level = 1;
                break;
            case R.id.userFrom2:
                activity.level = 2;
                break;
            case R.id.userFrom3:
                activity.level = 3;
                break;
        }
        activity.refresh();
    }
}
