/*
 * Sends each debounced button click on the new-user screen to NewUserActivity.onViewClicked, which
 * receives the tapped view and can switch on it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewUserButtonClick extends DebouncingOnClickListener
{

    final NewUserActivity_ViewBinding binding;
    final NewUserActivity activity;

    NewUserButtonClick(NewUserActivity_ViewBinding newuseractivity_viewbinding, NewUserActivity newuseractivity)
    {
        binding = newuseractivity_viewbinding;
        activity = newuseractivity;
    }

    /**
     * The base DebouncingOnClickListener drops quick repeat taps, so this forwards at most one
     * click in such a burst.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
