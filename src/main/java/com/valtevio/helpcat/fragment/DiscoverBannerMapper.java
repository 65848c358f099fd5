/*
 * Maps the discover response to its task list as an RxJava step, and on the way updates the
 * fragment's banner state. It stores the banner, shows playXw2View when the banner's game flag is
 * 1, loads the banner image and refreshes the adapter.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.bean.DiscoverBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DiscoverBannerMapper implements Function<DiscoverBean, ObservableSource<List<TaskBean.TasksBean>>> {
    final DiscoverFragment2 fragment;

    DiscoverBannerMapper(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public ObservableSource<List<TaskBean.TasksBean>> apply(DiscoverBean discoverBean) throws Exception {
        if(discoverBean.getBanner() != null) {
            fragment.bannerBean = discoverBean.getBanner();
            if(fragment.bannerBean != null && fragment.bannerBean.getIsGame() == 1)
                fragment.playXw2View.setVisibility(0);
            GlideImageLoader2.glide(fragment.d, discoverBean.getBanner().getImg(), fragment.inviteFriendsView);
            fragment.getAdapter().notifyDataSetChanged();
        }
        // Emits exactly one item, the task list itself, so downstream receives the whole list in a
        // single onNext.
        return Observable.fromArray(new List[] { discoverBean.getTasks() });
    }
}
