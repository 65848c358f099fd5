/*
 * Forwards a click to the owning AutoTextView's item click listener, passing the position and
 * TextView fixed at construction rather than the view that was actually clicked.
 */
package com.valtevio.helpcat.view;

import android.view.View;
import android.widget.TextView;

class AutoTextItemClickListener implements View.OnClickListener{
    final AutoTextView autoTextView;
    final int position;
    final TextView textView;

    AutoTextItemClickListener(AutoTextView paramAutoTextView, int paramInt, TextView paramTextView)
    {
        autoTextView = paramAutoTextView;
        position = paramInt;
        textView = paramTextView;
    }

    @Override
    public void onClick(View paramView)
    {
        // When no item listener has been set on the AutoTextView, the click is silently ignored.
        if (autoTextView.itemClickListener != null)
            autoTextView.itemClickListener.onItemClick(this.position, this.textView);
    }
}
