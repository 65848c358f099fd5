/*
 * Shows a paged list of balance entries from User/MDetail through MyCreditAdapter; the layout and
 * item clicks come from BaseListActivity.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.MyCreditAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.MyCreditBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class MyCreditActivity extends BaseListActivity {


    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        return new MyCreditAdapter(data);
    }

    @Override
    protected Observable<List<MyCreditBean.LogsBean>> requestData(int page) {
        // Sends page and the inherited offset as lastid, then passes the parsed MyCreditBean to
        // MyCreditLogsMapper along with this screen and the page.
        return HttpManager.get("User/MDetail")
                .params("page",page+"")
                .params("lastid",offset+"")
                .execute(MyCreditBean.class)
                .flatMap(new MyCreditLogsMapper(this,page));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("收支明细");
    }
}
