/*
 * Forwards clicks on MyInviteCodeActivity's bound views to its onViewClicked. ButterKnife's
 * debouncing base class drops clicks that arrive while one is being handled, and only the
 * remaining clicks reach doClick.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInviteCodeClickListener extends DebouncingOnClickListener {
    final MyInviteCodeActivity target;
    final MyInviteCodeActivity_ViewBinding binding;

    MyInviteCodeClickListener(MyInviteCodeActivity_ViewBinding binding, MyInviteCodeActivity myInviteCodeActivity) {
        this.binding = binding;
        this.target = myInviteCodeActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
