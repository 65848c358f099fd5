/*
 * Sets activity.isRepeat from the radio group: 1 when rb_true is checked, and 0 for any other
 * checked id.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class SetRefreshRadioListener implements RadioGroup.OnCheckedChangeListener {
  final SetRefreshActivity activity;

  SetRefreshRadioListener(SetRefreshActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if(checkedId== R.id.rb_true){
        activity.isRepeat=1;
    }else {
        activity.isRepeat=0;
    }
  }
}
