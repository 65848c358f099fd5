/*
 * Forwards each click to ContactActivity.onViewClicked, passing the clicked view so one method can
 * tell which bound view fired.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactBindingClickListener extends DebouncingOnClickListener {
  final ContactActivity_ViewBinding binding;
  final ContactActivity activity;

  ContactBindingClickListener(ContactActivity_ViewBinding binding, ContactActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  
  @Override
  public void doClick(View view) {
    // The ButterKnife base class drops a click that arrives too soon after the previous one,
    // before doClick is reached.
    this.activity.onViewClicked(view);
  }
}
