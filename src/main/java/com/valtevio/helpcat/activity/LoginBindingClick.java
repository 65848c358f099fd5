/*
 * Passes each debounced click to LoginActivity.onViewClicked along with the clicked view, so one
 * activity method can handle several controls.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBindingClick extends DebouncingOnClickListener
{

    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginBindingClick(LoginActivity_ViewBinding loginactivity_viewbinding, LoginActivity loginactivity)
    {
        binding = loginactivity_viewbinding;
        activity = loginactivity;
    }

    /**
     * The ButterKnife debouncing base class calls doClick only for clicks it lets through, so
     * quick repeat taps are dropped.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
