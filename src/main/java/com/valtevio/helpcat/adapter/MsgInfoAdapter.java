/*
 * Binds chat records to bubbles, placing them left or right by comparing each record's sender id
 * with the uid stored in SharedPref. Picture messages (type 2) load their content as an image URL
 * and report taps on the picture view. Other messages show their content as text.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.MsgInfoBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class MsgInfoAdapter extends BaseQuickAdapter<MsgInfoBean.RecordBean, BaseViewHolder> {
    /**
     * Parsed from the stored uid on each bind. It keeps its previous value, starting at 0, when
     * the stored uid is empty.
     */
    private int currentUserId;
    private String uidText;

    public MsgInfoAdapter(@Nullable List<MsgInfoBean.RecordBean> data) {
        super(R.layout.item_my_msg_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfoBean.RecordBean item) {
        // The uid is read again for every row, so a change in the stored login shows on the next
        // bind. A non-numeric uid makes parseInt throw.
        String uid = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(mContext).getUid();
        if (!TextUtils.isEmpty(uid)) {
            currentUserId = Integer.parseInt(uid);
        }
        LinearLayout msgBox = (LinearLayout) helper.getView(R.id.msgBox);
        // Messages from others are shown on the left, own messages on the right
        if (item.getFromID() != currentUserId) {
            // In BaseViewHolder, setGone(id, true) shows a view and false removes it. For others'
            // messages the record's own avatar (toAvatar) and the sender id are shown.
            helper.setVisible(R.id.boxLeft, true);
            helper.setGone(R.id.boxRight, false);
            msgBox.setGravity(Gravity.LEFT);
            helper.setGone(R.id.fromAvatar, false);
            helper.setGone(R.id.toAvatar, true);
            helper.setGone(R.id.username, true);

        } else {
            // For own messages, the avatar from the stored head image (fromAvatar) is shown, and
            // the sender-id labels are hidden.
            helper.setVisible(R.id.boxRight, true);
            helper.setGone(R.id.boxLeft, false);
            msgBox.setGravity(Gravity.RIGHT);
            helper.setGone(R.id.fromAvatar, true);
            helper.setGone(R.id.from_username, true);
            helper.setGone(R.id.toAvatar, false);
            helper.setGone(R.id.username, false);
        }
        // Both views are toggled in each branch so that a recycled holder never shows text and
        // picture together. The click listener lets the host receive taps on the image.
        if (item.getMsgType() == 2) {
            helper.addOnClickListener(R.id.picMessage);
            helper.setGone(R.id.picMessage, true);
            helper.setGone(R.id.message, false);
            GlideImageLoader2.glide(mContext, item.getContent(), (ImageView) helper.getView(R.id.picMessage));

        } else {
            helper.setGone(R.id.message, true);
            helper.setGone(R.id.picMessage, false);
        }
        // toAvatar takes the record's header, and fromAvatar always takes the current user's
        // stored head image.
        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.toAvatar));
        GlideImageLoader2.glideHead(mContext, cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(mContext).getHeadImg(), (ImageView) helper.getView(R.id.fromAvatar));
        // Text is set even for picture messages, where the view is hidden.
        helper.setText(R.id.message, item.getContent()).setText(R.id.username, "" + item.getFromID()).
                setText(R.id.from_username, "" + item.getFromID()).setText(R.id.create_time, item.getOptTime());

    }
}
