/*
 * Binds top followed users to recycler_task_follow rows. Each row shows the UID, the avatar and,
 * for VIP users only, a level flag.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.List;

public class FollowUserAdapter extends BaseQuickAdapter<FollowUserBean.TopsBean, BaseViewHolder> {
    public FollowUserAdapter(@Nullable List<FollowUserBean.TopsBean> data) {
        super(R.layout.recycler_task_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUserBean.TopsBean item) {
        // Concatenating with "" turns the UID into text whatever its type.
        helper.setText(R.id.username, "" + item.getUID());
        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        // Any level above 0 shows the flag set by VipLevelHelper. A level of 0 or below removes
        // the flag view, so recycled rows stay correct.
        if (item.getViper() > 0) {
            helper.setGone(R.id.vipFlag, true);
            VipLevelHelper.getInstance().setVipFlag(item.getViper(), (ImageView) helper.getView(R.id.vipFlag));
        } else {
            helper.setGone(R.id.vipFlag, false);
        }
    }
}
