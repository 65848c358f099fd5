/*
 * Passes each debounced click on the share screen to ShareActivity.onViewClicked with the tapped
 * view, so one method can handle several controls.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBindingClick extends DebouncingOnClickListener
{

    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareBindingClick(ShareActivity_ViewBinding shareactivity_viewbinding, ShareActivity shareactivity)
    {
        binding = shareactivity_viewbinding;
        activity = shareactivity;
    }

    /**
     * Quick repeat taps are filtered by the ButterKnife base class before they reach this method.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
