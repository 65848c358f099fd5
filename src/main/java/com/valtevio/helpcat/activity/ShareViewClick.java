/*
 * Forwards debounced clicks to ShareActivity.onViewClicked with the clicked view, keeping the
 * screen's click logic in the activity's single handler.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareViewClick extends DebouncingOnClickListener
{

    final ShareActivity_ViewBinding binding;
    final ShareActivity activity;

    ShareViewClick(ShareActivity_ViewBinding shareactivity_viewbinding, ShareActivity shareactivity)
    {
        binding = shareactivity_viewbinding;
        activity = shareactivity;
    }

    /**
     * Called through DebouncingOnClickListener, which drops a quick second tap before it gets
     * here.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
