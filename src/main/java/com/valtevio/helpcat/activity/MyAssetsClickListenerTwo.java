/*
 * Debounced click handler for a second MyAssetsActivity view. Its clicks also go to onViewClicked,
 * which separates this view from others by the View argument.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAssetsClickListenerTwo extends DebouncingOnClickListener {
  final MyAssetsActivity_ViewBinding binding;
  
  final MyAssetsActivity target;
  
  MyAssetsClickListenerTwo(MyAssetsActivity_ViewBinding binding, MyAssetsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
