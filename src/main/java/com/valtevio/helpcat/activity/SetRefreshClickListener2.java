package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the tapped view to SetRefreshActivity.onViewClicked. The
 * butterknife base class decides when doClick runs.
 */
class SetRefreshClickListener2 extends DebouncingOnClickListener {
  final SetRefreshActivity_ViewBinding binding;

  final SetRefreshActivity activity;

  SetRefreshClickListener2(SetRefreshActivity_ViewBinding binding, SetRefreshActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
