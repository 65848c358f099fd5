/*
 * Progress subscriber for the binding info request. On success it copies the bean's head, title
 * and desc strings into the activity's title, describe and describe2 text views.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.BindingwxBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class BindingwxSubscriber extends MyProgressSubscriber<BindingwxBean> {
  final BindingwxActivity activity;

  BindingwxSubscriber(BindingwxActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(BindingwxBean o) {
    activity.title.setText(o.getHead());
    activity.describe.setText(o.getTitle());
    activity.describe2.setText(o.getDesc());
  }
}
