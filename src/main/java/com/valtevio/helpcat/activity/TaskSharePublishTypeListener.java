/*
 * Switches the publish form between two modes when the radio choice changes. The transpondRbt
 * button sets publishType 1, with that mode's labels and hints, and shows the extra hint view. Any
 * other button sets publishType 2 and hides that view. The hints only tell the user each mode's
 * minimum price and count.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskSharePublishTypeListener implements RadioGroup.OnCheckedChangeListener {
  final TaskSharePublishActivity activity;
  
  TaskSharePublishTypeListener(TaskSharePublishActivity activity) {
    this.activity = activity;
  }
  
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == R.id.transpondRbt) {
      this.activity.publishType = 1;
      this.activity.tvDescribe.setText("广告描述");
      this.activity.tvCover.setText("封面图片");
      this.activity.taskReward.setHint("0.2元起(单价越高排序越靠前)");
      this.activity.addUrl.setHint("网址必须以http://或https://开头（必填）");
      this.activity.taskNum.setHint("100起");
      this.activity.hint.setVisibility(0);
    } else {
      // Mode 2 hints at least 0.04 yuan and 500 tasks, and makes the link optional.
      this.activity.publishType = 2;
      this.activity.hint.setVisibility(8);
      this.activity.tvDescribe.setText("广告内容");
      this.activity.addUrl.setHint("网址必须以http://或https://开头（选填）");
      this.activity.tvCover.setText("插入图片");
      this.activity.taskReward.setHint("0.04元起(单价越高排序越靠前)");
      this.activity.taskNum.setHint("500起");
    } 
  }
}
