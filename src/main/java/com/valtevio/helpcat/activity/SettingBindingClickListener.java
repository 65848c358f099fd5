/*
 * Passes clicks from a SettingActivity view to SettingActivity.onViewClicked once ButterKnife's
 * debouncing base class lets them through. Taps that land before the main thread re-enables clicks
 * are dropped.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingBindingClickListener extends DebouncingOnClickListener {
    final SettingActivity target;
    final SettingActivity_ViewBinding binding;

    SettingBindingClickListener(SettingActivity_ViewBinding binding, SettingActivity settingActivity) {
        this.binding = binding;
        this.target = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
