/*
 * Debounced listener that calls TaskVipActivity's no-argument onViewClicked, so every view given
 * this listener triggers the same action, whichever one was tapped.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskVipClickListener extends DebouncingOnClickListener {
    final TaskVipActivity_ViewBinding binding;
    final TaskVipActivity activity;
    TaskVipClickListener(TaskVipActivity_ViewBinding b , TaskVipActivity a) {
        binding = b;
        activity=a;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
