/*
 * flatMap step for credit-log paging. It emits the logs of a MyCreditBean as one list. For any
 * page other than the first, it also stores the response's last id in the activity's offset for
 * the next request.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.MyCreditBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class MyCreditLogsMapper implements Function<MyCreditBean, ObservableSource<List<MyCreditBean.LogsBean>>> {

    MyCreditLogsMapper(MyCreditActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<MyCreditBean.LogsBean>> apply(MyCreditBean myCreditBean) throws Exception {
        if (page != 1) {
            activity.offset = myCreditBean.getLastID();
        }
        return Observable.fromArray(myCreditBean.getLogs());
    }

    private final MyCreditActivity activity;
    private final int page;
}
