package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 关注拉取置顶数据映射器
 */
class AttentionTopsMapper implements Function<FollowUserBean, ObservableSource<List<TaskBean.TasksBean>>> {
    final AttentionActivity activity;

    AttentionTopsMapper(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<List<TaskBean.TasksBean>> apply(FollowUserBean bean) throws Exception {
        // offset is stored for paging. The top list is replaced only when the response has
        // entries, so an empty list keeps the old ones.
        activity.offset = bean.getLastID();
        if (bean.getTops() != null && bean.getTops().size() > 0) {
            activity.followUsers.clear();
            activity.followUsers.addAll(bean.getTops());
            activity.followAdapter.notifyDataSetChanged();
            activity.getAdapter().notifyDataSetChanged();
        }
        // The task list is emitted as a single item for the downstream subscriber.
        return Observable.fromArray(bean.getTasks());
    }
}
