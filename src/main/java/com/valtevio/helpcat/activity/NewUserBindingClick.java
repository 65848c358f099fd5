/*
 * Passes each debounced click to NewUserActivity.onViewClicked along with the clicked view, so one
 * activity method can handle several controls on that screen.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewUserBindingClick extends DebouncingOnClickListener
{

    final NewUserActivity_ViewBinding binding;
    final NewUserActivity activity;

    NewUserBindingClick(NewUserActivity_ViewBinding newuseractivity_viewbinding, NewUserActivity newuseractivity)
    {
        binding = newuseractivity_viewbinding;
        activity = newuseractivity;
    }

    /**
     * Only clicks that pass the ButterKnife debounce reach this method, so a quick double tap
     * starts one action.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
