/*
 * Debounced click handler that forwards each accepted click to the activity's onViewClicked, which
 * takes no argument, so the tapped view is not passed on.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingwxClickListener extends DebouncingOnClickListener {
  final BindingwxActivity_ViewBinding binding;

  final BindingwxActivity activity;

  BindingwxClickListener(BindingwxActivity_ViewBinding binding, BindingwxActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
