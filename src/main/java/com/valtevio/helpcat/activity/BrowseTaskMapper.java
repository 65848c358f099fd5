/*
 * Turns one page of browse-task data into the list of explores to show. From the second page on,
 * it also stores that page's last ID in the activity's offset for the next request.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.BrowseTaskBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class BrowseTaskMapper implements Function<BrowseTaskBean, ObservableSource<List<BrowseTaskBean.ExploresBean>>> {
    final int page;
    final BrowseTaskActivity activity;

    BrowseTaskMapper(BrowseTaskActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<BrowseTaskBean.ExploresBean>> apply(BrowseTaskBean detailBean) throws Exception {
        // On page 1 the offset is left unchanged.
        if (page != 1) {
            activity.offset = detailBean.getLastID();
        }
        // fromArray with a single List argument emits the whole list as one item, not its elements
        // one by one.
        return Observable.fromArray(detailBean.getExplores());
    }
}
