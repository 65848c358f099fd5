package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.ReadTaskLogBean;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Takes a read log page, records its last id for paging, and emits its detail list.
 */
class ReadDetailLogMapper implements Function<ReadTaskLogBean, ObservableSource<List<ReadTaskLogBean.Details>>> {
  final ReadDetailActivity activity;

  final int loadType;

  ReadDetailLogMapper(ReadDetailActivity activity, int loadType) {
    this.activity = activity;
    this.loadType = loadType;
  }

  @Override
  public ObservableSource<List<ReadTaskLogBean.Details>> apply(ReadTaskLogBean readTaskLogBean)
      throws Exception {
    // Keep the last id so the next page continues from it
    if (loadType != 1) {
      activity.offset = readTaskLogBean.getLastID();
    }
    if (readTaskLogBean.getDetails() == null) {
      // A missing detail list counts as an empty page.
      return Observable.just(Collections.<ReadTaskLogBean.Details>emptyList());
    }
    // Emits the whole list as one item, not each entry.
    return Observable.fromArray(readTaskLogBean.getDetails());
  }
}
