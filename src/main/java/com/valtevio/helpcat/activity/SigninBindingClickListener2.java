/*
 * Passes the clicked view to SigninActivity.onViewClicked, so one handler can serve several bound
 * views.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SigninBindingClickListener2 extends DebouncingOnClickListener {
  final SigninActivity_ViewBinding binding;
  final SigninActivity activity;

  SigninBindingClickListener2(SigninActivity_ViewBinding binding, SigninActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  
  @Override
  public void doClick(View view) {
    // The ButterKnife base class has already filtered out rapid repeat taps by the time this runs.
    this.activity.onViewClicked(view);
  }
}
