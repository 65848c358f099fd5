/*
 * Recomputes the task publish price display on every change to the watched text. It does this only
 * once that text, the task count and the unit reward fields are all non-empty.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TaskPublishTextWatcher implements TextWatcher {
  final TaskPublishActivity activity;

  TaskPublishTextWatcher(TaskPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String reward = s.toString();
    String unitReward = activity.taskReward.getText().toString();
    if (!TextUtils.isEmpty(reward) && !TextUtils.isEmpty(activity.taskNum.getText().toString())
        && !TextUtils.isEmpty(unitReward)) {
      // Non-numeric text here, such as a lone "-", makes parseInt or Double.valueOf throw
      // NumberFormatException.
      int num = Integer.parseInt(activity.taskNum.getText().toString());
      // The changed text is passed on unparsed, next to the parsed unit reward and count.
      activity.updatePriceDisplay(Double.valueOf(unitReward), num, reward);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
