/*
 * Forwards clicks on TaskManageViewActivity's bound views to onViewClicked. Extending
 * DebouncingOnClickListener makes doClick skip clicks that arrive in quick succession.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageClickListener2 extends DebouncingOnClickListener {
    final TaskManageViewActivity_ViewBinding binding;
    final TaskManageViewActivity activity;

    TaskManageClickListener2(TaskManageViewActivity_ViewBinding binding, TaskManageViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
