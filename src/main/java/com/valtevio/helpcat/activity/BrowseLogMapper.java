/*
 * RxJava function that unwraps a browse-log page into its details list. For every loadType except
 * 1, it first stores the page's last id in the activity's offset.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.BrowseLogBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class BrowseLogMapper
    implements Function<BrowseLogBean, ObservableSource<List<BrowseLogBean.DetailsBean>>> {
  final BrowseLogActivity activity;

  final int loadType;

  BrowseLogMapper(BrowseLogActivity activity, int loadType) {
    this.activity = activity;
    this.loadType = loadType;
  }

  @Override
  public ObservableSource<List<BrowseLogBean.DetailsBean>> apply(BrowseLogBean browseLogBean)
      throws Exception {
    // Keep the last id so the next page continues from it
    if (loadType != 1) {
      activity.offset = browseLogBean.getLastID();
    }
    // A single-argument fromArray emits the whole list as one item, not each element.
    return Observable.fromArray(browseLogBean.getDetails());
  }
}
