/*
 * Turns a MyRewardBean response into an Observable of its reward log list for MyRewardActivity's
 * list. Unlike the paged mappers, it updates no offset and does not touch the activity.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.MyRewardBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RewardLogsMapper implements Function<MyRewardBean, ObservableSource<List<MyRewardBean.Reward>>> {
    RewardLogsMapper(MyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<List<MyRewardBean.Reward>> apply(MyRewardBean myRewardBean) throws Exception {
        return Observable.fromArray(myRewardBean.getLogs());
    }
    final MyRewardActivity activity;
}
