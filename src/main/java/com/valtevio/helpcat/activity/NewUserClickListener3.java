/*
 * Passes each click that survives the debouncing base class, with its view, to
 * NewUserActivity.onViewClicked for the views wired by the new-user binding.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewUserClickListener3 extends DebouncingOnClickListener {
    final NewUserActivity_ViewBinding binding;
    final NewUserActivity activity;

    NewUserClickListener3(NewUserActivity_ViewBinding binding, NewUserActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
