/*
 * Fills TaskSharePublishActivity's form from the ReadDetailBean of an existing task. A task type
 * of 2 checks transpondRbt and sets publishType to 1, and any other type checks redAdRbt and sets
 * publishType to 2. Unless isAgain is set, the type buttons, reward and count fields are locked. A
 * null bean leaves the form untouched.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.text.TextUtils;

import com.valtevio.helpcat.bean.ReadDetailBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

class TaskSharePublishSuccessSubscriber extends MyProgressSubscriber<ReadDetailBean> {
  final TaskSharePublishActivity activity;

  TaskSharePublishSuccessSubscriber(TaskSharePublishActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(ReadDetailBean bean) {
    if (bean != null) {
      if (bean.getTaskType() == 2) {
        activity.publishType = 1;
        activity.transpondRbt.setChecked(true);
      } else {
        activity.publishType = 2;
        activity.redAdRbt.setChecked(true);
      }
      if (!activity.isAgain) {
        activity.transpondRbt.setEnabled(false);
        activity.redAdRbt.setEnabled(false);
        activity.taskReward.setEnabled(false);
        activity.taskNum.setEnabled(false);
      }
      // The cover image is loaded only for a non-empty URL, but coverUrl is assigned either way,
      // so it can end up null or empty.
      if (!TextUtils.isEmpty(bean.getShareImg())) {
        GlideImageLoader2.glide(activity.activity, bean.getShareImg(), activity.cover);
      }
      activity.coverUrl = bean.getShareImg();
      activity.taskTitle.setText(bean.getTitle());
      activity.taskDescribe.setText(bean.getDesc());
      activity.addUrl.setText(bean.getShareLink());
      // Concatenating with "" turns the numeric reward and remaining count into text for the
      // fields.
      activity.taskReward.setText("" + bean.getReward());
      activity.taskNum.setText("" + bean.getLeftNums());
    }
  }
}
