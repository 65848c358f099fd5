/*
 * Forwards clicks on a view bound by MsgInfoActivity_ViewBinding to MsgInfoActivity.onViewClicked.
 * As a ButterKnife DebouncingOnClickListener, it ignores repeat clicks that arrive before it
 * re-enables itself.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgInfoClickListener extends DebouncingOnClickListener {
    final MsgInfoActivity_ViewBinding binding;
    final MsgInfoActivity activity;

    MsgInfoClickListener(MsgInfoActivity_ViewBinding binding, MsgInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
