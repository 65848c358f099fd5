/*
 * Connects HomeFragment's @BindView fields and its onViewClicked handler to an inflated layout,
 * following ButterKnife's Unbinder contract. The constructor finds each required id in the source
 * view, casts it to the field's type and writes it straight into the target's package-visible
 * field, so field names and types here must match the fragment's. Ten of those views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each is kept in its own field so
 * unbind can detach it. unbind nulls every field the constructor assigned, removes those ten
 * listeners and drops the target, after which a second unbind throws.
 */
package com.valtevio.helpcat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.view.AutoTextView;
import com.valtevio.helpcat.view.refresh.MySwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * T is bounded by HomeFragment so every field and onViewClicked are reachable on the target
 * without casts.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    protected T target;

    /**
     * Each view that gets a click listener is kept in its own field like this one, so unbind can
     * remove the listener even after the target's fields are cleared.
     */
    private View viewMessage;

    private View viewMoreTask;

    private View viewSearchTask;

    private View viewAllTop;

    private View viewShareCode;

    private View viewLayoutSignin;

    private View viewLayoutNewTask;

    private View viewLayoutEverday;

    private View viewMenuRecyclerview;

    private View viewUpdate;

    /**
     * Every lookup uses findRequired*, so a layout missing any of these ids fails here with an
     * exception naming the field.
     */
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the target's field,
        // stored for unbind and given its listener.
        View view;
        // Looks up the id and casts in one step; the quoted description is the field name reported
        // if the view is missing or of the wrong type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The description names both the field and the onViewClicked method because this view
        // serves both.
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", RelativeLayout.class);
        viewMessage = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself,
        // then calls onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msgDot = Utils.findRequiredViewAsType(source, R.id.msg_dot, "field 'msgDot'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.searchTask, "field 'searchTask' and method 'onViewClicked'");
        target.searchTask = Utils.castView(view, R.id.searchTask, "field 'searchTask'", LinearLayout.class);
        viewSearchTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.everdayTaskIv = Utils.findRequiredViewAsType(source, R.id.everday_task_iv, "field 'everdayTaskIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.moreTask, "field 'moreTask' and method 'onViewClicked'");
        target.moreTask = Utils.castView(view, R.id.moreTask, "field 'moreTask'", TextView.class);
        viewMoreTask = view;
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PRecyclerView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.share_code, "field 'shareCode' and method 'onViewClicked'");
        target.shareCode = Utils.castView(view, R.id.share_code, "field 'shareCode'", ImageView.class);
        viewShareCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
        target.signinIv = Utils.findRequiredViewAsType(source, R.id.signin_iv, "field 'signinIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_signin, "field 'layoutSignin' and method 'onViewClicked'");
        target.layoutSignin = Utils.castView(view, R.id.layout_signin, "field 'layoutSignin'", RelativeLayout.class);
        viewLayoutSignin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_everday, "field 'layoutEverday' and method 'onViewClicked'");
        target.layoutEverday = Utils.castView(view, R.id.layout_everday, "field 'layoutEverday'", RelativeLayout.class);
        viewLayoutEverday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.nosubmitIv = Utils.findRequiredViewAsType(source, R.id.nosubmit_iv, "field 'nosubmitIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_new_task, "field 'layoutNewTask' and method 'onViewClicked'");
        target.layoutNewTask = Utils.castView(view, R.id.layout_new_task, "field 'layoutNewTask'", RelativeLayout.class);
        viewLayoutNewTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", PRecyclerView.class);
        // Bound with findRequiredView and no cast, because the target field is declared as a plain
        // View.
        target.view =  Utils.findRequiredView(source, R.id.view, "field 'view'");

        view = Utils.findRequiredView(source, R.id.menu_recyclerview, "field 'menuRecyclerview' and method 'onViewClicked'");
        // The RecyclerView itself gets the click listener, not its items; item clicks go through
        // the adapter listener set in initData.
        target.menuRecyclerview = Utils.castView(view, R.id.menu_recyclerview, "field 'menuRecyclerview'", PRecyclerView.class);
        viewMenuRecyclerview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", ImageView.class);
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.all_top, "field 'allTop' and method 'onViewClicked'");
        target.allTop = Utils.castView(view, R.id.all_top, "field 'allTop'", ImageView.class);
        viewAllTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The last binding; autoTextView takes no click listener here, as setupAutoText gives it
        // its own item listener.
        target.autoTextView = Utils.findRequiredViewAsType(source, R.id.auto_tv, "field 'autoTextView'", AutoTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of touching already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same fields the constructor assigned, so the fragment keeps no references to
        // views after unbinding.
        target.scrollView = null;
        target.message = null;
        target.msgDot = null;
        target.mBanner = null;
        target.searchTask = null;
        target.myToolbar = null;
        target.collapsingToolbar = null;
        target.mAppbar = null;
        target.everdayTaskIv = null;
        target.moreTask = null;
        target.mRecyclerview = null;
        target.coordinatorLayout = null;
        target.mSwipeRefreshLayout = null;
        target.shareCode = null;
        target.msg = null;
        target.signinIv = null;
        target.layoutSignin = null;
        target.layoutEverday = null;
        target.nosubmitIv = null;
        target.layoutNewTask = null;
        target.rvHome = null;
        target.view = null;
        target.menuRecyclerview = null;
        target.update = null;
        target.allTop = null;
        target.autoTextView = null;

        // The anonymous listeners capture target, so removing them lets the fragment be released
        // even if these views live on.
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewSearchTask.setOnClickListener(null);
        viewSearchTask = null;
        viewMoreTask.setOnClickListener(null);
        viewMoreTask = null;
        viewShareCode.setOnClickListener(null);
        viewShareCode = null;
        viewLayoutSignin.setOnClickListener(null);
        viewLayoutSignin = null;
        viewLayoutEverday.setOnClickListener(null);
        viewLayoutEverday = null;
        viewLayoutNewTask.setOnClickListener(null);
        viewLayoutNewTask = null;
        viewMenuRecyclerview.setOnClickListener(null);
        viewMenuRecyclerview = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewAllTop.setOnClickListener(null);
        viewAllTop = null;

        // Nulled last, after everything that reads it, which makes the guard at the top trip on
        // the next call.
        this.target = null;
    }
}
