/*
 * Runs inside the message-detail load pipeline. It records that the first load is done and whether
 * more images exist, and sets the black-list toggle action.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.MsgInfoBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 消息记录数据映射器
 */
class MsgInfoRecordMapper implements Function<MsgInfoBean, ObservableSource<List<MsgInfoBean.RecordBean>>> {
    final MsgInfoActivity activity;

    MsgInfoRecordMapper(MsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<List<MsgInfoBean.RecordBean>> apply(MsgInfoBean bean) throws Exception {
        activity.isFirstLoad = false;
        activity.imageMode = bean.isHasMore();
        int isBlack = bean.getIsBlack();
        // isBlocked is set by the pull-to-refresh listener, so the action is only built on a
        // non-refresh load. isBlack 1 shows the un-blacklist action, which calls
        // setBlackStatus(false).
        if (!activity.isBlocked) {
            if (isBlack == 1) {
                activity.setRightTextAction("取消拉黑", view -> activity.setBlackStatus(false));
            } else {
                activity.setRightTextAction("拉黑", view -> activity.setBlackStatus(true));
            }
        }
        // fromArray with one list emits that whole list once, as a single item.
        return Observable.fromArray(bean.getRecord());
    }
}
