package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls MyContactsActivity.onViewClicked with no arguments, so the
 * activity is not told which view was tapped.
 */
class MyContactsClickListener extends DebouncingOnClickListener {
  final MyContactsActivity_ViewBinding binding;

  final MyContactsActivity activity;

  MyContactsClickListener(MyContactsActivity_ViewBinding binding, MyContactsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
