/*
 * Forwards clicks, debounced by ButterKnife's DebouncingOnClickListener so rapid repeat taps are
 * dropped, to MyAssetsActivity.onViewClicked along with the clicked view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAssetsViewClickListener extends DebouncingOnClickListener {
    final MyAssetsActivity_ViewBinding binding;
    final MyAssetsActivity activity;

    MyAssetsViewClickListener(MyAssetsActivity_ViewBinding binding, MyAssetsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
