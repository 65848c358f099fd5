/*
 * Debounced click handler that passes the tapped view to DepositActivity.onViewClicked. The
 * debouncing comes from butterknife's DebouncingOnClickListener, which calls doClick.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositClickListener2 extends DebouncingOnClickListener {
  final DepositActivity_ViewBinding binding;

  final DepositActivity activity;

  DepositClickListener2(DepositActivity_ViewBinding binding, DepositActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
