/*
 * Maps each follow-list response to its list of top entries. Before returning, it stores the
 * response's last ID on the attention fragment as its offset.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.bean.FollowUserBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FollowUserMapper implements Function<FollowUserBean, ObservableSource<List<FollowUserBean.TopsBean>>> {

    final AttentionFragment fragment;

    FollowUserMapper(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<List<FollowUserBean.TopsBean>> apply(FollowUserBean topBean) throws Exception {
        fragment.offset = topBean.getLastID();
        // fromArray is given a single List here, so it emits that whole list once as one item
        // rather than each entry separately.
        return Observable.fromArray(topBean.getTops());
    }
}
