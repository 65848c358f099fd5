/*
 * Forwards the framework's pull-to-refresh callback to a RefreshListener registered through this
 * class's own overload.
 */
package com.valtevio.helpcat.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout that reports the pull through its own RefreshListener.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private RefreshListener refreshListener;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Registers the view itself with the framework. A later call to the inherited
        // setOnRefreshListener with another listener replaces this, and then RefreshListener is no
        // longer called.
        super.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
