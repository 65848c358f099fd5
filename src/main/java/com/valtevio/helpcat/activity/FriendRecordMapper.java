/*
 * flatMap step for MyContactsActivity. It turns a friend reply into a stream with one item, the
 * record list, so the next step receives the list instead of the whole bean.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.FrendBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class FriendRecordMapper implements Function<FrendBean, ObservableSource<List<FrendBean.Record>>> {
  final MyContactsActivity activity;

  FriendRecordMapper(MyContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<List<FrendBean.Record>> apply(FrendBean bean) throws Exception {
    return Observable.fromArray(bean.getRecord());
  }
}
