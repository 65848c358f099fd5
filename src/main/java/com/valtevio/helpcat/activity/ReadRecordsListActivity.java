/*
 * Declares a list screen of read records whose adapter is a ReadLogAdapter fixed to task type 2,
 * the forward-task style.
 */
package com.valtevio.helpcat.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.ReadLogAdapter;
import com.valtevio.helpcat.base.BaseListActivity;

import io.reactivex.Observable;

import java.util.List;

public class ReadRecordsListActivity extends BaseListActivity {
    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        return new ReadLogAdapter(list, 2);
    }

    @Override
    protected Observable<List> requestData(int i) {
        return null;
    }
}
