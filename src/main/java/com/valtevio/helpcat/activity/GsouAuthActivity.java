/*
 * Paged task list built on BaseListActivity. requestData asks for one page and sends the page
 * number, the inherited offset as lastid, and a time filter, and GsouAuthTaskMapper turns the
 * reply into the item list. After the base setup it adds a toolbar with an up arrow, handled by
 * GsouAuthCloseListener, and a tab listener. A tapped row opens TaskViewActivity with the task's
 * id and browse flag, expecting a result under request code 101.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.ViewClickUtils;

import io.reactivex.Observable;

import java.util.List;

public class GsouAuthActivity extends BaseListActivity<TaskBean.TasksBean> {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.mytoolbar)
    Toolbar mytoolbar;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.recyclerview)
    PRecyclerView recyclerview;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    // sent to the server as the "ftime" filter
    int timeRange = 60;
    @Override
    protected Observable<List<TaskBean.TasksBean>> requestData(int page) {
        // The mapper also gets the page number, so it can treat the first page differently from
        // later ones.
        return HttpManager.get("Fast/Index")
                .params("page", page + "")
                .params("lastid", offset + "")
                .params("ftime", timeRange + "")
                .execute(TaskBean.class)
                .flatMap(new GsouAuthTaskMapper(this, page));
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        return new TaskListAdapter(list);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Registered in onPostInit, so it is added only after the base class has run its own
        // setup.
        tablayout.addOnTabSelectedListener(new GsouAuthTabListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gsou_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setHideToolBar();
        // Set to empty so that the support action bar shows no title text.
        mytoolbar.setTitle("");
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new GsouAuthCloseListener(this));

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated fast taps on the same view are ignored, so one tap opens only one detail
        // screen.
        if (ViewClickUtils.isFastDoubleClick(view)) return;
        // Request code 101 identifies this launch when its result comes back.
        Router.newIntent(activity).putInt("id", getItem(position).getTaskID()).putInt("browse", getItem(position).getIsMPV()).to(TaskViewActivity.class).requestCode(101).launch();
    }
}
