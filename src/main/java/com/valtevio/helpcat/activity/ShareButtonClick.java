/*
 * Sends debounced share-screen button clicks to ShareActivity.onViewClicked, which receives the
 * clicked view and decides what to do.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareButtonClick extends DebouncingOnClickListener
{

    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareButtonClick(ShareActivity_ViewBinding shareactivity_viewbinding, ShareActivity shareactivity)
    {
        binding = shareactivity_viewbinding;
        activity = shareactivity;
    }

    /**
     * Runs only for clicks the debouncing base class accepts, so a burst of taps triggers one
     * call.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
