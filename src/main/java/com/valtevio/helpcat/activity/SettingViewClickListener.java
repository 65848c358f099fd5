/*
 * Debounced click handler created for SettingActivity_ViewBinding. DebouncingOnClickListener drops
 * a click that arrives right after another, and doClick forwards each accepted view to
 * SettingActivity.onViewClicked, which tells the controls apart.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener extends DebouncingOnClickListener {
    SettingViewClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;
}
