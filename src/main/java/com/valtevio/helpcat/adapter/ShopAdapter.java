/*
 * Binds one row per followed shop: nickname, a '店铺ID:' line with the UID, avatar, VIP flag, a
 * follow button styled from isFocus, and a horizontal nested list of that shop's tasks. Taps on
 * the follow button and the detail view go to the adapter's child-click listener. Taps on nested
 * tasks go to a ShopItemClickListener built with this adapter and the shop item.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.FollowUserBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<FollowUserBean.TopsBean,BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; it is false otherwise, so the follow button
     * stays visible.
     */
    private boolean hideCollect;

    public ShopAdapter(int layoutResId, @Nullable List<FollowUserBean.TopsBean> data,boolean hideCollect) {
        super(layoutResId, data);
        this.hideCollect=hideCollect;
    }

    public ShopAdapter(int layoutResId, @Nullable List<FollowUserBean.TopsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUserBean.TopsBean item) {

        helper.addOnClickListener(R.id.collect);
        helper.addOnClickListener(R.id.detail);

        helper.setText(R.id.taskClass,item.getNickName())
                .setText(R.id.taskTitle,"店铺ID:"+item.getUID());

        GlideImageLoader2.glideHead(mContext,item.getHeader(),
                (ImageView) helper.getView(R.id.userAvatar));

        VipLevelHelper.getInstance().setVipFlag(item.getViper(),(ImageView)helper.getView(R.id.vipFlag));


        SuperTextView  collect=(SuperTextView)helper.getView(R.id.collect);

        // This only ever hides the button, and the flag cannot change after construction.
        if(hideCollect){
            collect.setVisibility(View.GONE);
        }

        // An isFocus of 1 gives a grey outlined '已关注' button; any other value gives an orange
        // filled '关注' button with no stroke.
        if(item.getIsFocus()==1){
            collect.setSolid(0);
            collect.setStrokeColor(Color.parseColor("#cfcfcf"));
            collect.setStrokeWidth(1);
            collect.setTextColor(Color.parseColor("#cfcfcf"));
            collect.setText("已关注");
        }else{
            collect.setSolid(Color.parseColor("#ff8b0d"));
            collect.setStrokeWidth(0);
            collect.setText("关注");
        }

        PRecyclerView rv=(PRecyclerView) helper.getView(R.id.item_rv);

        rv.horizontalLayoutManager(mContext);

        // A new nested adapter is created on every bind; passing true makes TaskListAdapter hide
        // each task's avatar box.
        TaskListAdapter taskAdapter = new TaskListAdapter(item.getFocusTs(),true);

        rv.setAdapter(taskAdapter);

        taskAdapter.setOnItemClickListener(new ShopItemClickListener(this,item));

    }


}
