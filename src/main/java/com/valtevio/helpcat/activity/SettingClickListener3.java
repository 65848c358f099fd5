/*
 * Forwards a settings-screen click to SettingActivity.onViewClicked. Extending the debouncing
 * listener drops rapid repeat clicks before they reach the activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener3 extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;

    final SettingActivity activity;

    SettingClickListener3(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        this.binding = settingActivity_ViewBinding;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through, so onViewClicked can tell which control was hit by
        // its id.
        this.activity.onViewClicked(view);
    }
}
