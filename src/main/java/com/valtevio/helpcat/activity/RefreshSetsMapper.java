/*
 * Unwraps a RefreshBean response into its task list for RefreshActivity's paged list and records
 * the paging cursor. On any page other than 1, getLastID is copied into activity.offset so the
 * next request continues after the last item. Page 1 leaves the offset unchanged.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.RefreshBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RefreshSetsMapper implements Function<RefreshBean, ObservableSource<List<RefreshBean.TasksBean>>> {
    final int page;

    RefreshSetsMapper(RefreshActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<RefreshBean.TasksBean>> apply(RefreshBean refreshBean) throws Exception {
        if (page != 1) {
            activity.offset = refreshBean.getLastID();
        }
        return Observable.fromArray(refreshBean.getSets());
    }
    final RefreshActivity activity;
}
