/*
 * Passes each debounced click to LoginActivity.onViewClicked with the tapped view, so the activity
 * can switch on that view to choose an action.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClick extends DebouncingOnClickListener
{

    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginViewClick(LoginActivity_ViewBinding loginactivity_viewbinding, LoginActivity loginactivity)
    {
        binding = loginactivity_viewbinding;
        activity = loginactivity;
    }

    /**
     * The debouncing base class filters quick repeat taps, so doClick runs once for each accepted
     * click.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
