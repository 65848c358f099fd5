/*
 * Forwards debounced clicks on the report screen to ReportActivity.onViewClicked with the clicked
 * view, letting one method switch between the screen's controls.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportBindingClick extends DebouncingOnClickListener
{

    final ReportActivity_ViewBinding binding;
    final ReportActivity activity;

    ReportBindingClick(ReportActivity_ViewBinding reportactivity_viewbinding, ReportActivity reportactivity)
    {
        binding = reportactivity_viewbinding;
        activity = reportactivity;
    }

    /**
     * Only clicks that the ButterKnife debouncing base accepts reach here, which stops a double
     * tap from acting twice.
     */
    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
