/*
 * Turns one page of the collect-list reply into the stream that the paged list consumes, and moves
 * the activity's offset cursor to the page's last ID along the way.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.CollectBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class CollectPageMapper implements Function<CollectBean, ObservableSource<List<CollectBean.RecordsBean>>> {
    final MyCollectActivity activity;
    final int type;

    CollectPageMapper(MyCollectActivity a, int t) {
        activity = a;
        type=t;
    }
    @Override
    public ObservableSource<List<CollectBean.RecordsBean>> apply(CollectBean collectBean) throws Exception {
        // Only a type other than 1 advances offset; with type 1 the previous cursor is kept.
        if (type != 1) {
            activity.offset = collectBean.getLastID();
        }
        // fromArray with a single argument emits the whole records List as one item, not each
        // record separately.
        return Observable.fromArray(collectBean.getRecords());
    }
}
