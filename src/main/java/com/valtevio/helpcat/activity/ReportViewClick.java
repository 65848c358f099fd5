/*
 * Forwards debounced report-screen clicks to ReportActivity.onViewClicked along with the clicked
 * view, so the activity picks the action based on that view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportViewClick extends DebouncingOnClickListener
{

    final ReportActivity_ViewBinding binding;
    final ReportActivity activity;

    ReportViewClick(ReportActivity_ViewBinding reportactivity_viewbinding, ReportActivity reportactivity)
    {
        binding = reportactivity_viewbinding;
        activity = reportactivity;
    }

    /**
     * The debouncing base class calls this once for each accepted click and drops quick repeat
     * taps.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
