/*
 * Success handler for the daily task reply. It refills the activity's task list, writes the task
 * and price counts into their labels, and passes both counts with the activity's state to the
 * adapter.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.EverdayBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class EverdayTasksSubscriber extends MyProgressSubscriber<EverdayBean> {
  final EverdayActivity activity;

  EverdayTasksSubscriber(EverdayActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(EverdayBean bean) {
    // clear and addAll keep the list object that the adapter already holds.
    activity.tasks.clear();
    activity.tasks.addAll(bean.getTasks());
    activity.taskCountTv.setText(bean.getTaskCount() + "");
    activity.priceCountTv.setText(bean.getPriceCount() + "");
    activity.adapter.setState(activity.state, bean.getTaskCount(), bean.getPriceCount());
  }
}
