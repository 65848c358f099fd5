/*
 * Debounced click handler that passes each click on its bound view to
 * ContactActivity.onViewClicked. The activity tells the views apart by the View it receives.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactClickListener2 extends DebouncingOnClickListener {
  final ContactActivity_ViewBinding binding;
  
  final ContactActivity target;
  
  ContactClickListener2(ContactActivity_ViewBinding binding, ContactActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
