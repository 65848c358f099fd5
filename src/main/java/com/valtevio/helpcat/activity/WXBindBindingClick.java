/*
 * Forwards debounced clicks on the WeChat bind screen to WXBindActivity.onViewClicked with the
 * clicked view, so one handler serves several controls.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WXBindBindingClick extends DebouncingOnClickListener
{

    final WXBindActivity_ViewBinding binding;
    final WXBindActivity activity;

    WXBindBindingClick(WXBindActivity_ViewBinding wxbindactivity_viewbinding, WXBindActivity wxbindactivity)
    {
        binding = wxbindactivity_viewbinding;
        activity = wxbindactivity;
    }

    /**
     * DebouncingOnClickListener drops quick repeat taps, so a double tap starts only one action.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
