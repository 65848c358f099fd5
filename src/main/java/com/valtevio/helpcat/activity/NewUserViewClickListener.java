/*
 * A second debounced new-user click handler that works the same way: the tapped view goes to
 * NewUserActivity.onViewClicked, and the stored binding is never read.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewUserViewClickListener extends DebouncingOnClickListener {
  final NewUserActivity_ViewBinding binding;

  final NewUserActivity activity;

  NewUserViewClickListener(NewUserActivity_ViewBinding binding, NewUserActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
