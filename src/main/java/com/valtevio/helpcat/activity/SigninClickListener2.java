/*
 * Debounced click handler for a SigninActivity view. It passes every click to onViewClicked, which
 * chooses the action from the View given.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SigninClickListener2 extends DebouncingOnClickListener {
  final SigninActivity_ViewBinding binding;
  
  final SigninActivity target;
  
  SigninClickListener2(SigninActivity_ViewBinding binding, SigninActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
