/*
 * Click listener from the real-name view binding; Butter Knife's debouncing base drops rapid
 * repeat clicks and forwards each accepted click to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameClickListener5 extends DebouncingOnClickListener {
  final RealNameActivity_ViewBinding binding;

  final RealNameActivity activity;

  RealNameClickListener5(RealNameActivity_ViewBinding binding, RealNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
