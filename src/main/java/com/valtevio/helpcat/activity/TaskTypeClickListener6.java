/*
 * Forwards each click that passes the DebouncingOnClickListener filter to the target activity's
 * onViewClicked, passing the clicked view unchanged; the base class drops rapid repeat taps.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeClickListener6 extends DebouncingOnClickListener {

    final TaskTypeActivity_ViewBinding binding;
    final TaskTypeActivity target;

    TaskTypeClickListener6(TaskTypeActivity_ViewBinding taskTypeActivity_ViewBinding, TaskTypeActivity taskTypeActivity) {
        this.binding = taskTypeActivity_ViewBinding;
        this.target = taskTypeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
