/*
 * Same forwarding as AutoTextItemClickListener, but it hands the AutoTextView's item listener an
 * EllipsizingTextView along with the stored position.
 */
package com.valtevio.helpcat.view;

import android.view.View;

class EllipsizingItemClickListener
        implements View.OnClickListener
{
    final AutoTextView autoTextView;
    final int position;
    final EllipsizingTextView textView;

    EllipsizingItemClickListener(AutoTextView paramAutoTextView, int paramInt, EllipsizingTextView paramEllipsizingTextView)
    {
        autoTextView = paramAutoTextView;
        position = paramInt;
        textView = paramEllipsizingTextView;
    }

    @Override
    public void onClick(View paramView)
    {
        // With no listener registered, clicks do nothing.
        if (autoTextView.itemClickListener != null)
            autoTextView.itemClickListener.onItemClick(position, textView);
    }
}
