/*
 * Lists the browse records of one task, whose id comes from the launching Intent's "id" extra.
 * BaseListActivity drives the paging by calling requestData with a page number. That call fetches
 * Explore/Details and maps the BrowseLogBean reply through BrowseLogMapper into rows for
 * BrowseLogAdapter.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.BrowseLogAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.BrowseLogBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * 任务浏览记录
 */
public class BrowseLogActivity extends BaseListActivity<BrowseLogBean.DetailsBean> {


    /**
     * If the "id" extra is missing this is null, and the concatenation in requestData then sends
     * the text "null".
     */
    private String taskId;

    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        return new BrowseLogAdapter(datas);
    }

    @Override
    protected Observable<List<BrowseLogBean.DetailsBean>> requestData(int page) {
        return HttpManager
                .get("Explore/Details")
                .params("page",page + "")
                .params("taskid",taskId + "")
                .params("lastid", offset + "")
                .execute(BrowseLogBean.class)
                .flatMap(new BrowseLogMapper(this, page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assigned before super.initData, so taskId is already set for anything the base class
        // starts.
        taskId = getIntent().getStringExtra("id");
        super.initData(savedInstanceState);
        setTitle("任务浏览记录");
    }
}
