/*
 * Runnable posted to a list's message queue that caps its height at 250dp once the list has been
 * measured.
 */
package com.valtevio.helpcat.view;

import android.content.Context;

import cn.droidlover.xdroidmvp.utils.DisplayUtil;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

class RecyclerHeightLimiter
        implements Runnable
{
    final Context context;
    final ItemListPopup popup;
    final PRecyclerView recyclerView;

    RecyclerHeightLimiter(ItemListPopup itemListPopup, PRecyclerView view, Context context1)
    {
        popup = itemListPopup;
        recyclerView = view;
        context = context1;
    }

    @Override
    public void run()
    {
        int i = recyclerView.getMeasuredWidth();
        int j = recyclerView.getMeasuredHeight();
        // The height is changed only when the measured height exceeds 250dp; shorter lists keep
        // their wrap height. requestLayout is needed for the new height to take effect.
        if (j > DisplayUtil.dp2px(context,250.0f))
        {
            recyclerView.getLayoutParams().height = DisplayUtil.dp2px(context,250.0f);
            recyclerView.requestLayout();
        }
    }
}
