/*
 * Behaves the same as WithdrawClickListener2. It debounces clicks and hands each accepted click
 * and its view to WithdrawActivity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawSecondClickListener extends DebouncingOnClickListener {
  final WithdrawActivity_ViewBinding binding;

  final WithdrawActivity activity;

  WithdrawSecondClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
