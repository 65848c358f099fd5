/*
 * A debounced click listener for the register screen. Unlike the other screens' listeners, it
 * calls RegisterActivity.onClick rather than onViewClicked, passing the tapped view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener2 extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterClickListener2(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
