/*
 * Supplies the adapter and the per-page request for a list screen of reward records, built on the
 * shared list activity.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.MyRewardAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.MyRewardBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import io.reactivex.Observable;

public class MyRewardActivity extends BaseListActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("推广提成");
    }

    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return new MyRewardAdapter(data);
    }

    @Override
    protected Observable<List<MyRewardBean.Reward>> requestData(int page) {
        // Sends the page as its decimal string, so page 2 becomes "2", and RewardLogsMapper turns
        // each response into the record list that is shown.
        return HttpManager.<MyRewardBean>get("Friend/Money")
                .params("page", page + "")
                .execute(MyRewardBean.class)
                .flatMap(new RewardLogsMapper(this));

    }

    /**
     * Left empty, so tapping a record does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
