/*
 * Binds message summaries to rows with sender UID, content, time, avatar and an unread dot. System
 * messages (type 2) replace the subject with "系统消息" (system message) in red.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.MsgBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class MyMsgAdapter extends BaseQuickAdapter<MsgBean.MsgsBean, BaseViewHolder> {
    public MyMsgAdapter(@Nullable List<MsgBean.MsgsBean> data) {
        super(R.layout.item_my_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.MsgsBean item) {
        // This subject is overwritten further down for system messages.
        helper.setText(R.id.subject, "留言用户:UID" + item.getUID()).setText(R.id.message, item.getContent()).setText(R.id.vDateline, item.getOptTime());
        GlideImageLoader2.glide(mContext, item.getHeader(), (ImageView) helper.getView(R.id.toAvatar));
        // The unread dot is shown only when isRead is 0, and hidden for any other value.
        if (item.getIsRead()==0) {
            helper.setGone(R.id.isRead,true);
        } else {
            helper.setGone(R.id.isRead,false);
        }
        // The colour is set in both branches so that a recycled row never keeps the red of a
        // system message.
        if(item.getMsgType() == 2){
            helper.setText(R.id.subject, "系统消息");
            helper.setTextColor(R.id.subject,mContext.getResources().getColor(R.color.holo_red_light));
        }else{
            helper.setTextColor(R.id.subject,mContext.getResources().getColor(R.color.appTitleLightColor));
        }

    }
}
