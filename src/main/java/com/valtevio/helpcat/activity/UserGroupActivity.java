/*
 * List screen built on BaseListActivity, with rows rendered by UserGropAdapter. initData runs the
 * base setup first, then sets the title and a right-side text action wired to
 * UserGroupNoOpClickListener.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.UserGropAdapter;
import com.valtevio.helpcat.base.BaseListActivity;

import java.util.List;

public class UserGroupActivity extends BaseListActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("\u4fe1\u8a89\u7b49\u7ea7");
        setRightTextAction("\u8fdb\u9636\u8bf4\u660e", new UserGroupNoOpClickListener(this));
    }

    @Override
    protected io.reactivex.Observable<List> requestData(int size) {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        // The adapter wraps whatever list the base class passes in; no copy is made here.
        return new UserGropAdapter(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
