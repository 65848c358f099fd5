/*
 * Paged list of tasks the user can browse. requestData fetches Explore/Index with the page number,
 * and sends BaseListActivity's offset as lastid. BrowseTaskMapper turns each BrowseTaskBean reply
 * into ExploresBean rows for BrowseTaskAdapter. A tap opens TaskViewActivity for that row's task.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.BrowseTaskAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.BrowseTaskBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * 浏览任务
 */
public class BrowseTaskActivity extends BaseListActivity<BrowseTaskBean.ExploresBean> {


    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        return new BrowseTaskAdapter(datas);
    }

    @Override
    protected Observable<List<BrowseTaskBean.ExploresBean>> requestData(int page) {
        // Both values go out as strings; lastid carries offset from the base class alongside the
        // page.
        return HttpManager
                .get("Explore/Index")
                .params("page", page + "")
                .params("lastid", offset + "")
                .execute(BrowseTaskBean.class)
                .flatMap(new BrowseTaskMapper(this, page));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("浏览任务");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Puts the row's task id under "id" and a browse flag of 1 under "browse", both as int
        // extras for TaskViewActivity.
        Router.newIntent(activity).putInt("id", getItem(position).getTaskID())
                .putInt("browse", 1).to(TaskViewActivity.class).launch();
    }
}
