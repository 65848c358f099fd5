/*
 * Forwards debounced clicks to NewUserActivity.onViewClicked with the clicked view, so the
 * activity's single handler decides what the click does.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewUserViewClick extends DebouncingOnClickListener
{

    final NewUserActivity_ViewBinding binding;
    final NewUserActivity activity;

    NewUserViewClick(NewUserActivity_ViewBinding newuseractivity_viewbinding, NewUserActivity newuseractivity)
    {
        binding = newuseractivity_viewbinding;
        activity = newuseractivity;
    }

    /**
     * doClick is reached only through the debouncing base class, so fast repeated taps do not call
     * the activity twice.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
