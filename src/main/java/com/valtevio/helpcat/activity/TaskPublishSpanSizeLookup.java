/*
 * Sets grid cell widths for the task-type list: an item whose item type is 1 takes 4 spans, and
 * every other item takes a single span.
 */
package com.valtevio.helpcat.activity;

import android.support.v7.widget.GridLayoutManager;

import com.valtevio.helpcat.bean.TaskTypeBean;

class TaskPublishSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  TaskPublishSpanSizeLookup(TaskPublishActivity activity) {
    this.activity = activity;
  }

  final TaskPublishActivity activity;

  @Override
  public int getSpanSize(int position) {

    if (activity.taskTypes.get(position).getItemType() == 1) {
      return 4;
    }
    return 1;
  }
}
