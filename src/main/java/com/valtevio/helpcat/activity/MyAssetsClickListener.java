/*
 * Holds the view binding and the activity. DebouncingOnClickListener filters rapid repeat clicks,
 * and doClick forwards each accepted click's view to MyAssetsActivity.onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAssetsClickListener extends DebouncingOnClickListener {
  final MyAssetsActivity_ViewBinding binding;
  final MyAssetsActivity activity;

  MyAssetsClickListener(MyAssetsActivity_ViewBinding binding, MyAssetsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
