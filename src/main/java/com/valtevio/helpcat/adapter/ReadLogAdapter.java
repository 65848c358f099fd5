/*
 * Binds task log records to rows with an identifier and a time. The mode decides what is shown:
 * mode 2 shows the IP address, other modes show the UID, and only mode 3 loads the avatar.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.ReadTaskLogBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class ReadLogAdapter extends BaseQuickAdapter<ReadTaskLogBean.Details, TMBaseViewHolder> {
    /**
     * Fixed at construction and read on every bind to choose the identifier and whether to load
     * the avatar.
     */
    int mode;

    public ReadLogAdapter(@Nullable List<ReadTaskLogBean.Details> data, int mode) {
        super(R.layout.item_read_task_log, data);
        this.mode = mode;
    }

    @Override
    protected void convert(TMBaseViewHolder helper, ReadTaskLogBean.Details item) {
        helper.setText(R.id.ip_id, mode == 2 ? item.getIPAddr() : ("UID:" + item.getUID()));
        helper.setText(R.id.time, item.getOptTime());

        // In other modes the head view is not touched by this adapter.
        if (mode == 3) {
            GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.head));
        }

    }
}
