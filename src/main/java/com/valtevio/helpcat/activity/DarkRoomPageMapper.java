/*
 * Turns one page of dark-room results into an Observable that emits the page's record list as one
 * item. For any page other than 1, it also copies the response's last ID to the activity's offset
 * for the next request.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.DarkRoomBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class DarkRoomPageMapper implements Function<DarkRoomBean, ObservableSource<List<DarkRoomBean.DarkRoom>>> {
  final DarkRoomActivity activity;
  
  final int page;
  
  DarkRoomPageMapper(DarkRoomActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }
  
  public ObservableSource<List<DarkRoomBean.DarkRoom>> apply(DarkRoomBean darkRoomBean) throws Exception {
    // remember where the next page starts
    if (this.page != 1)
      this.activity.offset = darkRoomBean.getLastID(); 
    // fromArray with a one-element array emits the whole list once, not each record separately.
    return (ObservableSource)Observable.fromArray(new List[] { darkRoomBean.getRecords() });
  }
}
