/*
 * Debounced click listener from MyInviteCodeActivity's view binding that hands the clicked view to
 * the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInviteCodeClickListener2 extends DebouncingOnClickListener {
    final MyInviteCodeActivity_ViewBinding binding;
    final MyInviteCodeActivity activity;

    MyInviteCodeClickListener2(MyInviteCodeActivity_ViewBinding binding, MyInviteCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only after the debouncing base class lets the click through, and the view is passed
        // on so the activity can tell which control fired.
        activity.onViewClicked(view);
    }
}
