/*
 * Binds DarkRoom records to item_dark_room_log rows through TMBaseViewHolder. Each row shows the
 * reason, the time, a ban type and the UID.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.DarkRoomBean;

import java.util.List;

public class DarkRoomAdapter extends BaseQuickAdapter<DarkRoomBean.DarkRoom, TMBaseViewHolder> {
    public DarkRoomAdapter(@Nullable List<DarkRoomBean.DarkRoom> data) {
        super(R.layout.item_dark_room_log, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, DarkRoomBean.DarkRoom item) {
        // A status of 2 shows "禁止访问" and any other status shows "禁止聊天". The UID is written into
        // the view whose id is extractMoney.
        helper.setText(R.id.extractAction, item.getReason())
                .setText(R.id.applyTime, item.getNoralTime())
                .setText(R.id.extractState, item.getStatus() == 2 ? "禁止访问" : "禁止聊天")
                .setText(R.id.extractMoney, item.getUID());
    }
}
