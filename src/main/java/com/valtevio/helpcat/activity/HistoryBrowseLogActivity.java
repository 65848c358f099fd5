/*
 * Shows a paged list of browse records. BaseListActivity calls requestData with a page number,
 * which queries Explore/Eutasks with that page and the activity's offset. BrowseLogPageMapper then
 * turns each response into a list of DetailsBean rows. Tapping a row opens TaskViewActivity for
 * that record's task.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.HistoryBrowseLogAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.BrowseLogBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class HistoryBrowseLogActivity extends BaseListActivity<BrowseLogBean.DetailsBean> {

    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        return new HistoryBrowseLogAdapter(datas);
    }

    @Override
    protected Observable<List<BrowseLogBean.DetailsBean>> requestData(int page) {
        return HttpManager.get("Explore/Eutasks")
                .params("page", page + "")
                .params("lastid", offset + "")
                .execute(BrowseLogBean.class)
                .flatMap(new BrowseLogPageMapper(this, page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("浏览记录");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The base handler runs first. The record's task id and IsMPV value are then passed as the
        // extras id and browse, and old is set to 1.
        Router.newIntent(activity)
                .putInt("id", getDataList().get(position).getTaskID())
                .putInt("browse", getDataList().get(position).getIsMPV())
                .putInt("old", 1)
                .to(TaskViewActivity.class)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_log;
    }
}
