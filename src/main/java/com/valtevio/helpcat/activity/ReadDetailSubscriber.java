/*
 * Loads a read task's detail using a caller-supplied progress dialog. A non-null result is stored
 * in the activity's detail field, and then bindDetail is called. An API error or a null result
 * shows the same fixed toast.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.ReadDetailBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

class ReadDetailSubscriber extends MyProgressSubscriber<ReadDetailBean> {
  final ReadDetailActivity activity;

  ReadDetailSubscriber(ReadDetailActivity activity,
      Context context, IProgressDialog dialog) {
    super(context, dialog);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException e) {
    activity.showToast("任务已取消发布");
  }

  @Override
  public void onSuccess(ReadDetailBean readDetailBean) {
    if (readDetailBean != null) {
      activity.detail = readDetailBean;
      activity.bindDetail();
    } else {
      activity.showToast("任务已取消发布");
    }
  }
}
