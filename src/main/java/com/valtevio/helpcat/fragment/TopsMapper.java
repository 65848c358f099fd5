/*
 * RxJava function for MyFocusFragment that records the response's last ID in the fragment's offset
 * and returns an Observable emitting the response's tops list as one item.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.bean.FollowUserBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class TopsMapper implements Function<FollowUserBean, ObservableSource<List<FollowUserBean.TopsBean>>> {
    final MyFocusFragment focusFragment;

    TopsMapper(MyFocusFragment fragment) {
        this.focusFragment = fragment;
    }

    @Override
    public ObservableSource<List<FollowUserBean.TopsBean>> apply(final FollowUserBean followUserBean) throws Exception {
        // Assigned inside apply, which runs before the returned Observable is subscribed, so
        // offset already holds the new value when the list is emitted.
        focusFragment.offset = followUserBean.getLastID();
        return Observable.fromArray(followUserBean.getTops());
    }
}
