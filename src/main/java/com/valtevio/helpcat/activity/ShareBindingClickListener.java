/*
 * Forwards a click on a view bound for the share screen to the activity's onViewClicked. The
 * debouncing base ignores a click that arrives while an earlier one is still pending.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClickListener extends DebouncingOnClickListener {
  final ShareActivity_ViewBinding binding;
  final ShareActivity activity;

  ShareBindingClickListener(ShareActivity_ViewBinding binding,
      ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
