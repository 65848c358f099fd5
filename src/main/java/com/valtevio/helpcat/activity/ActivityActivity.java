/*
 * Defines a list screen titled for the activity zone on the shared base-list layout. Adapter
 * creation and paging requests go through the hooks BaseListActivity declares.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseListActivity;

import io.reactivex.Observable;

import java.util.List;

public class ActivityActivity extends BaseListActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("活动专区");
    }

    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return null;
    }

    @Override
    protected Observable<List> requestData(final int page) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }
}
