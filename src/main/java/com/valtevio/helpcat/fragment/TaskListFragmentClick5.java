/*
 * Forwards a debounced click on one of TaskListFragment's bound views to onViewClicked, which
 * picks the action from the clicked view; doClick uses only target, not binding.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskListFragmentClick5 extends DebouncingOnClickListener {
    final TaskListFragment_ViewBinding binding;
    final TaskListFragment target;

    TaskListFragmentClick5(TaskListFragment_ViewBinding taskListFragment_ViewBinding, TaskListFragment taskListFragment) {
        binding = taskListFragment_ViewBinding;
        target = taskListFragment;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
