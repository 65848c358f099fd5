/*
 * Click listener from the stick view binding; the debouncing base ignores rapid repeat clicks and
 * sends each accepted one to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickClickListener2 extends DebouncingOnClickListener {
  final StickActivity_ViewBinding binding;

  final StickActivity activity;

  StickClickListener2(StickActivity_ViewBinding binding, StickActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
