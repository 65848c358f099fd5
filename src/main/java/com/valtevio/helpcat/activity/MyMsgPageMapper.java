/*
 * Turns one message page response into its message list for a flatMap, storing the response's last
 * ID in the activity's offset for the next request.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.MsgBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class MyMsgPageMapper implements Function<MsgBean, ObservableSource<List<MsgBean.MsgsBean>>> {
    final MyMsgActivity activity;
    final int page;

    MyMsgPageMapper(MyMsgActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<MsgBean.MsgsBean>> apply(MsgBean msgBean) throws Exception {
        // Beyond the first page, remember where the next page starts
        if (page != 1) {
            // The first page never sets offset, so offset keeps whatever value it held before that
            // load.
            activity.offset = msgBean.getLastID();
        }
        // The list is emitted as one single item, because fromArray receives just one argument.
        return Observable.fromArray(msgBean.getMsgs());
    }

}
