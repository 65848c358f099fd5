/*
 * Base activity for a paged list with pull-to-refresh, backed by a BaseQuickAdapter. initData
 * wires up the swipe layout, the PRecyclerView, the empty-state view and the adapter in that
 * order, then calls refresh(). refresh() and loadMore() set page and call getDataFromServer, which
 * subscribes a ListDataSubscriber to the subclass's requestData(page). That subscriber reads the
 * package-private page, adapter and swipeRefreshLayout fields to add results, stop the spinner and
 * step page back on failure. ListRefreshListener and ListLoadMoreListener route swipe and
 * end-of-list events back into refresh() and loadMore().
 */
package com.valtevio.helpcat.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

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

public abstract class BaseListActivity<D> extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The list handed to createAdapter. getDataList casts it back to ArrayList, which holds
     * because it is created as one here.
     */
    private List<D> data = new ArrayList<>();

    /**
     * Package-private so ListDataSubscriber can clear it, append to it and end paging on it.
     */
    BaseQuickAdapter<D, BaseViewHolder> adapter;
    /**
     * Page numbers start at 1. refresh() resets page to 1, loadMore() increments it, and a failed
     * request decrements it.
     */
    int page = 1;
    public int offset=0;
    /**
     * ListDataSubscriber compares this with the total item count to decide when paging has reached
     * its end.
     */
    private int pageSize = 20;//默认分页大小
    private PRecyclerView recyclerView;
    private View emptyView;
    public boolean loadingMore = false;

    protected void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }
    /**
     * Delegates to the adapter, so it works only after initAdapter has run.
     */
    public D getItem(int position) {
        return adapter.getItem(position);
    }
    public BaseQuickAdapter<D, BaseViewHolder> getAdapter() {
        return adapter;
    }
    //从服务端获取数据
    @Override
    public void getDataFromServer() {
         // Each call requests the current page; refresh() and loadMore() set page before calling,
         // and the subscriber rolls it back on error. The placeholder lists give no request (null).
         Observable<List<D>> request = requestData(page);
         if (request != null) request.subscribe(new ListDataSubscriber(this,activity));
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

    public int getSwipeLayoutId() {
        return R.id.swiperefreshlayout;
    }

    public PRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected int getRecyclerViewId() {
        return R.id.recyclerview;
    }
    /**
     * Supplies the empty view. initData stores it before initAdapter so the adapter can show it
     * when the list is empty; a null return skips it.
     */
    protected View requestTaskMessage(){
        return new StateView(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. initAdapter passes recyclerView to the load-more listener and reads
        // emptyView, so both must be set first. refresh() runs last because the subscriber needs
        // the adapter.
        initSwipeRefresh();
        initRecyclerView();
        emptyView=requestTaskMessage();
        initAdapter();
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        refresh();
    }
    protected ArrayList<D> getDataList() {
        return (ArrayList<D>) data;
    }
    protected void initAdapter() {
        adapter = createAdapter(data);
            //设置加载更多监听
            adapter.setOnLoadMoreListener(new ListLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
    }
    protected void initRecyclerView() {
        try {
            //初始化RecyclerView，设置布局类型
            recyclerView = (PRecyclerView) findViewById(getRecyclerViewId());
            if (recyclerView != null) {
                recyclerView.verticalLayoutManager(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    protected void initSwipeRefresh() {
        try {
            // Any exception here, such as from a missing view, is caught and printed, and the
            // activity continues without a refresh listener.
            swipeRefreshLayout = (SwipeRefreshLayout) findViewById(getSwipeLayoutId());
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,  R.color.holo_green_light,  R.color.holo_orange_light,  R.color.holo_red_light);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(new ListRefreshListener(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reports whether a refresh or a load-more is in progress, checking only the parts that exist.
     * With neither part present it returns false.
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
        // Requires initAdapter to have run, because adapter is null before that.
        adapter.setEnableLoadMore(enabled);
    }

    protected void loadMore() {
        // Page advances first so getDataFromServer requests the next page. ListDataSubscriber
        // undoes the step on error; for example, a failed page 3 returns page to 2.
        page += 1;
        getDataFromServer();
    }

    //加载最新的数据
    public void refresh() {
        // The spinner must start before the request, because ListDataSubscriber checks
        // isRefreshing() to decide whether to clear old items before adding the new page.
        page = 1;
        offset=0;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        getDataFromServer();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public void setRecyclerViewDriver(){
        if (recyclerView!=null){

            recyclerView.setIsDivider(true);
        }
    }
    /**
     * Reads page_limit from the result data. For example, data {"page_limit":10} sets 10, while
     * data without that field keeps the current size, 20 by default.
     */
    public void setPageSize(BaseResult<JSONObject> result) {
        this.pageSize = parsePageLimit(result);
    }

    protected int parsePageLimit(BaseResult<JSONObject> result) {
        int pageSizeTemp =pageSize;
        try{
            // A null getData() or a missing or non-int page_limit throws here. The exception is
            // caught, so pageSizeTemp keeps the current pageSize.
            pageSizeTemp = result.getData().getInt("page_limit");
        }catch (Exception e){
            e.printStackTrace();
        }
        return pageSizeTemp;
    }
    /**
     * Empty by default, so taps on rows and child views do nothing unless a subclass overrides
     * these methods.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
