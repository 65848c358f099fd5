/*
 * Records which report reason is picked by storing the checked button's position among the radio
 * group's children in reasonType, counted from 0, so the third button gives 2.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

class ReportCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final ReportActivity activity;

  ReportCheckedListener(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.reasonType = activity.radioGroup.indexOfChild(activity.radioGroup.findViewById(checkedId));
  }
}
