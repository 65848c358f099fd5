/*
 * Forwards a click on a view bound for the withdraw screen to the activity's onViewClicked. The
 * debouncing base class ignores rapid repeat clicks.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawBindingClickListener extends DebouncingOnClickListener {
  final WithdrawActivity_ViewBinding binding;
  final WithdrawActivity activity;

  WithdrawBindingClickListener(WithdrawActivity_ViewBinding binding,
      WithdrawActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
