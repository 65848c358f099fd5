/*
 * Turns one page of withdraw-log data into the list of log entries to show. From the second page
 * on, it stores that page's last ID in WithdrawLogActivity's offset for the next request.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.WithdrawLogBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class WithdrawLogMapper implements Function<WithdrawLogBean, ObservableSource<List<WithdrawLogBean.Log>>> {
    final int page;
    final WithdrawLogActivity activity;

    WithdrawLogMapper(WithdrawLogActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<WithdrawLogBean.Log>> apply(WithdrawLogBean detailBean) throws Exception {
        if (page != 1) {
            activity.offset = detailBean.getLastID();
        }
        // Emits the whole log list as one item; on page 1 the offset is left unchanged.
        return Observable.fromArray(detailBean.getLogs());
    }
}
