package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the tapped view to RealNameActivity.onViewClicked, so the
 * activity can tell from the view which one was tapped.
 */
class RealNameClickListener2 extends DebouncingOnClickListener {
  final RealNameActivity_ViewBinding binding;

  final RealNameActivity activity;

  RealNameClickListener2(RealNameActivity_ViewBinding binding, RealNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
