/*
 * Turns the checked audit-limit radio button into an hour count, shows it in the limit label with
 * the number colored, and closes the day selection dialog.
 */
package com.valtevio.helpcat.activity;

import android.text.Html;
import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPostLimitRadioListener implements RadioGroup.OnCheckedChangeListener {
  final TaskPostBaseActivity activity;

  TaskPostLimitRadioListener(TaskPostBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // An id outside number1 to number6 keeps the previous checkHour, which is then displayed
    // again.
    switch (checkedId) {
      case R.id.number1:
        activity.checkHour = "3";
        break;
      case R.id.number2:
        activity.checkHour = "24";
        break;
      case R.id.number3:
        activity.checkHour = "48";
        break;
      case R.id.number4:
        activity.checkHour = "72";
        break;
      case R.id.number5:
        activity.checkHour = "120";
        break;
      case R.id.number6:
        activity.checkHour = "144";
        break;
    }
    String value = activity.checkHour;
    activity.taskAuditLimit.setText(
        Html.fromHtml("<font color='#72a6ff'>" + value + "</font> 小时内"));
    activity.daySelectDialog.dismiss();
  }
}
