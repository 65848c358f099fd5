/*
 * Paged list fragment with pull-to-refresh. ButterKnife binds the swipe layout and the
 * PRecyclerView. initData then sets the refresh colors, the vertical layout, the state view and
 * the adapter before calling refresh(). refresh() and loadMore() adjust page and call
 * getDataFromServer, which subscribes a FragmentDataSubscriber to requestData(page); that
 * subscriber works on the package-private page, adapter and swipeRefreshLayout fields.
 * FragmentRefreshListener and FragmentLoadMoreListener feed swipe and end-of-list events back into
 * refresh() and loadMore().
 */
package com.valtevio.helpcat.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.view.StateView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseListFragment<D> extends BaseFragment implements  BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Filled in by BaseListFragment_ViewBinding from the layout and set to null on unbind. It is
     * package-private so the binding and FragmentDataSubscriber can reach it.
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    PRecyclerView mRecyclerView;
    private List<D> data = new ArrayList<>();

    BaseQuickAdapter<D, BaseViewHolder> adapter;
    /**
     * Page numbers start at 1. refresh() sets page to 1, loadMore() adds 1, and
     * FragmentDataSubscriber takes 1 back after a failed request.
     */
    int page = 1;
    public int offset=0;
    private int pageSize = 20;//默认分页大小
    private View emptyView;
    public boolean loadingMore = false;

    /**
     * Builds the empty-state view on the host activity. initData stores it before initAdapter
     * attaches it.
     */
    protected View createStateView() {
        return  new StateView(activity);
    }
    protected void initAdapter() {
        adapter = createAdapter(data);
        //设置加载更多监听
        adapter.setOnLoadMoreListener(new FragmentLoadMoreListener(this), mRecyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
    }
    protected void initRecyclerView() {
        try {
            //初始化RecyclerView，设置布局类型
            if (mRecyclerView != null) {
                mRecyclerView.verticalLayoutManager(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    protected void initSwipeRefresh() {
        try {
            // Any exception here is caught and printed, which leaves the layout without a refresh
            // listener.
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,  R.color.holo_green_light,  R.color.holo_orange_light,  R.color.holo_red_light);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }
    public D getItem(int position) {
        return adapter.getItem(position);
    }
    public BaseQuickAdapter<D, BaseViewHolder> getAdapter() {
        return adapter;
    }
    //从服务端获取数据
    @Override
    public void getDataFromServer() {
         // requestData must return a non-null Observable, because subscribe is called on the
         // result directly.
         requestData(page).subscribe(new FragmentDataSubscriber(this,activity));
    }

    protected abstract Observable<List<D>> requestData(int page);

    protected abstract BaseQuickAdapter createAdapter(List<D> data);

    public int getPage() {
        return page;
    }


    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }


    /**
     * Returns the bound PRecyclerView, typed as a plain RecyclerView.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * True while either the refresh spinner or an adapter load-more is running. False when neither
     * part exists.
     */
    protected boolean isBusy() {
        if (swipeRefreshLayout != null && adapter != null) {
            return swipeRefreshLayout.isRefreshing() || adapter.isLoading();
        }
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout.isRefreshing();
        }
        if (adapter != null) {
            return adapter.isLoading();
        }
        return false;
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        adapter.setEnableLoadMore(enabled);
    }

    protected void loadMore() {
        // Page is incremented before the request so requestData sees the next page; for example, 1
        // becomes 2. A failure returns it to 1.
        page += 1;
        getDataFromServer();
    }

    //加载最新的数据
    public void refresh() {
        page = 1;
        offset=0;
        // The spinner state also tells FragmentDataSubscriber to clear existing items before
        // adding the first page.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        getDataFromServer();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The superclass setup runs first, then the ordered steps. Creating the adapter needs
        // emptyView and the bound recycler view, and refresh() must come after the adapter exists.
        super.initData(savedInstanceState);
        initSwipeRefresh();
        initRecyclerView();
        emptyView= createStateView();
        initAdapter();
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
            }
        refresh();
    }
    /**
     * parsePageLimit falls back to the current pageSize when data or its page_limit is missing, so
     * a bad result leaves the size unchanged. For example, a page_limit of 10 sets 10.
     */
    public void setPageSize(BaseResult<JSONObject> result) {
        this.pageSize = parsePageLimit(result);
    }

    protected int parsePageLimit(BaseResult<JSONObject> result) {
        int pageSizeTemp =pageSize;
        try{
            pageSizeTemp = result.getData().getInt("page_limit");
        }catch (Exception e){
            e.printStackTrace();
        }
        return pageSizeTemp;
    }
    /**
     * No-op by default, so taps do nothing unless a subclass overrides these methods.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
