/*
 * Turns one browse-log page response into its list of entries for a flatMap, and keeps the
 * server's last ID in the activity's offset so a later request can carry on from there.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.BrowseLogBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class BrowseLogPageMapper implements Function<BrowseLogBean, ObservableSource<List<BrowseLogBean.DetailsBean>>> {
    final HistoryBrowseLogActivity activity;
    final int page;

    BrowseLogPageMapper(HistoryBrowseLogActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<BrowseLogBean.DetailsBean>> apply(BrowseLogBean browseLogBean) throws Exception {
        // Beyond the first page, remember where the next page starts
        if (page != 1) {
            // Example: page 3 returning lastID 120 sets offset to 120, while page 1 leaves offset
            // as it was.
            activity.offset = browseLogBean.getLastID();
        }
        // fromArray gets a single List argument, so it emits that whole list as one item, not its
        // elements.
        return Observable.fromArray(browseLogBean.getExplores());
    }
}
