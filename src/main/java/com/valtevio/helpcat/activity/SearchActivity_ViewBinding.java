/*
 * Connects SearchActivity's annotated fields and click handler to the inflated layout in
 * ButterKnife's generated style. The constructor finds each required view in source, casts it and
 * stores it on the target. For the three views tied to onViewClicked, it also keeps the view and
 * attaches a listener built from this binding and the target. unbind reverses all of it.
 */
package com.valtevio.helpcat.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View goBackView;
    private View searchBtnView;
    private View delView;

    @UiThread
    public SearchActivity_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the id is missing from the layout, and this description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'onViewClicked'");
        target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", ImageView.class);
        goBackView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        target.searchType = Utils.findRequiredViewAsType(source, R.id.searchType, "field 'searchType'", TextView.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", TextView.class);
        searchBtnView = view;
        view.setOnClickListener(new SearchViewClickListener(this, target));
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", PRecyclerView.class);
        target.rlTask = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rlTask'", PRecyclerView.class);
        target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
        target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
        delView = view;
        view.setOnClickListener(new SearchViewDebounceListener(this, target));
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the fields can still be cleared afterwards.
        SearchActivity target = (SearchActivity) this.target;
        super.unbind();

        target.goBack = null;
        target.searchType = null;
        target.searchText = null;
        target.searchBtn = null;
        target.mRecyclerView = null;
        target.rlTask = null;
        target.historyLl = null;
        target.flowlayout = null;
        target.del = null;

        // Removing the listeners drops their references to the target, so the views no longer
        // reach the activity through them.
        goBackView.setOnClickListener(null);
        goBackView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        delView.setOnClickListener(null);
        delView = null;
    }
}
