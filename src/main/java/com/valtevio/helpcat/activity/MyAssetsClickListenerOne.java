/*
 * Debounced click handler bound to a MyAssetsActivity view. Each click is passed unchanged to
 * onViewClicked, which picks the action from the view it receives.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAssetsClickListenerOne extends DebouncingOnClickListener {
  final MyAssetsActivity_ViewBinding binding;
  
  final MyAssetsActivity target;
  
  MyAssetsClickListenerOne(MyAssetsActivity_ViewBinding binding, MyAssetsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
