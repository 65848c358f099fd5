/*
 * Same dispatch as MyAssetsViewClickListener: each tap that passes ButterKnife's debounce calls
 * MyAssetsActivity.onViewClicked with the tapped view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAssetsViewClickListenerAlt extends DebouncingOnClickListener {
    final MyAssetsActivity_ViewBinding binding;
    final MyAssetsActivity activity;

    MyAssetsViewClickListenerAlt(MyAssetsActivity_ViewBinding binding, MyAssetsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
