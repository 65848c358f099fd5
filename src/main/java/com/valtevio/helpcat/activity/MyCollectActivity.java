/*
 * Shows a paged list of collected items. BaseListActivity calls requestData(page) to load rows,
 * createAdapter to show them and onItemClick when a row is tapped, which opens the task view for
 * that row.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.CollectAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.CollectBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class MyCollectActivity extends BaseListActivity<CollectBean.RecordsBean> {


    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return new CollectAdapter(data);
    }

    @Override
    protected Observable<List<CollectBean.RecordsBean>> requestData(int page) {
        // Sends page and the inherited offset as lastid, both as strings, then passes the parsed
        // CollectBean to CollectPageMapper along with this screen and the page number.
        return HttpManager.get("collect")
                .params("page",page+"")
                .params("lastid",offset+"")
                .execute(CollectBean.class)
                .flatMap(new CollectPageMapper(this,page));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("我的收藏");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // After super.onItemClick, passes the row's task id as "id" and its getIsMPV() value as
        // "browse" to TaskViewActivity.
        Router.newIntent(activity).putInt("id",getDataList().get(position).getTaskID()).putInt("browse",getDataList().get(position).getIsMPV()).to(TaskViewActivity.class).launch();
    }
}
