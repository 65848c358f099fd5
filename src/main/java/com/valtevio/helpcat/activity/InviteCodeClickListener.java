/*
 * Click listener created by the invite-code view binding; Butter Knife's debouncing base drops
 * rapid repeat clicks and passes each accepted click to the activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteCodeClickListener extends DebouncingOnClickListener {
  final MyInviteCodeActivity_ViewBinding binding;

  final MyInviteCodeActivity activity;

  InviteCodeClickListener(MyInviteCodeActivity_ViewBinding binding, MyInviteCodeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
