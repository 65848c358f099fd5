/*
 * List screen for browsing rewards, built on BaseListActivity with BrowseRewrdAdapter. Tapping any
 * row opens TaskViewActivity with no extras, so nothing about the tapped item is passed on.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.BrowseRewrdAdapter;
import com.valtevio.helpcat.base.BaseListActivity;

import java.util.List;

import io.reactivex.Observable;

/**
 * 浏览悬赏
 */
public class BrowseRewardActivity extends BaseListActivity{


    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        return new BrowseRewrdAdapter(datas);
    }

    @Override
    protected Observable<List> requestData(int page) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("浏览悬赏");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike BrowseTaskActivity, no "id" or "browse" extra is put on the Intent.
        Router.newIntent(activity).to(TaskViewActivity.class).launch();
    }
}
