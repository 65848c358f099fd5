/*
 * Recomputes the shown total and corrects the reward input each time its text changes. The total
 * is the reward times the task count field, shown as "共计…元" (total … yuan). The text is then cut
 * to two decimals, a lone dot is prefixed with 0, and a zero followed by a digit is cut back to
 * "0". Each correction rewrites taskReward and puts the cursor at the end.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TaskRewardTextWatcher implements TextWatcher {
  final TaskSharePublishActivity activity;
  
  TaskRewardTextWatcher(TaskSharePublishActivity activity) {
    this.activity = activity;
  }
  
  public void afterTextChanged(Editable editable) {}
  
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    CharSequence temp = s;
    // An empty field returns early and leaves the previous total shown.
    if (TextUtils.isEmpty(s.toString()))
      return; 
    try {
      float money = Float.parseFloat(s.toString());
      String tNums = this.activity.taskNum.getText().toString();
      if (!TextUtils.isEmpty(tNums)) {
        int numInt = Integer.parseInt(tNums);
        // The product is a float, so 0.5 and 100 show as "共计50.0元".
        this.activity.moneyTotal.setText("共计" + money * numInt + "元");
      } 
    } catch (NumberFormatException e) {
      // a lone "." or an unparsable count has no total yet
    } 
    // keep at most two decimal places
    if (temp.toString().contains(".") && temp.length() - 1 - temp.toString().indexOf(".") > 2) {
      // For example, "1.234" has three digits after the dot at index 1, so it keeps the first 1 +
      // 2 + 1 = 4 characters, "1.23".
      temp = temp.toString().subSequence(0, temp.toString().indexOf(".") + 2 + 1);
      this.activity.taskReward.setText(temp);
      this.activity.taskReward.setSelection(temp.length());
    } 
    // a leading dot becomes "0."
    if (temp.toString().trim().substring(0).equals(".")) {
      temp = "0" + temp;
      this.activity.taskReward.setText(temp);
      this.activity.taskReward.setSelection(2);
    } 
    // a leading zero may only be followed by a dot
    if (temp.toString().startsWith("0") && 
      temp.toString().trim().length() > 1 && 
      !temp.toString().substring(1, 2).equals(".")) {
      // For example, "05" becomes "0": the digit after the zero is dropped, not kept.
      this.activity.taskReward.setText(temp.subSequence(0, 1));
      this.activity.taskReward.setSelection(1);
    } 
  }
}
