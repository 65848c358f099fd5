/*
 * Binds task-list rows with title, progress counts, reward in 元, VIP flag and poster avatar. The
 * constructor picks the mode: the default layout with all badges, the default layout with the
 * avatar box hidden (as ShopAdapter's nested lists use it), or a caller-given layout in simple
 * mode. Simple mode prefixes the category name to the counts and skips the type, class and badge
 * views.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskBean.TasksBean,TMBaseViewHolder> {
    /**
     * Set to true only by the constructor that takes a layout id.
     */
    private boolean simpleMode=false;
    private boolean showAvatarBox;

    public TaskListAdapter(@Nullable List<TaskBean.TasksBean> data) {
        super(R.layout.item_task_list, data);
    }

    public TaskListAdapter(@Nullable List<TaskBean.TasksBean> data,boolean showAvatarBox) {
        super(R.layout.item_task_list, data);
        this.showAvatarBox=showAvatarBox;
    }

    public TaskListAdapter(int layoutId,@Nullable List<TaskBean.TasksBean> data) {
        super(layoutId, data);
        simpleMode=true;
    }

    @Override
    protected void convert(TMBaseViewHolder helper, TaskBean.TasksBean item) {

        // setGone with false makes the view GONE, so a true flag hides the avatar box. Nothing
        // here shows it again, and the flag is fixed per adapter.
        if(showAvatarBox){
            helper.setGone(R.id.userAvatarBox,false);
        }

        helper.setText(R.id.taskTitle,item.getTitle());

        if(simpleMode){
            // For example, PName 'A' with 5 checked and 3 left gives 'A   已完成：5 | 剩余：3'.
            helper.setText(R.id.taskNum, item.getPName()+"   已完成：" + item.getCheckNums() + " | 剩余：" + item.getLeftNums());
        }else{
            helper.setText(R.id.taskNum, "已完成：" + item.getCheckNums() + " | 剩余：" + item.getLeftNums());

            helper.setText(R.id.taskType, item.getTypeName()).setText(R.id.taskClass, item.getPName());

            // The deposit badge shows only when credit is exactly 1; the VIP flag shows for any
            // positive viper level.
            helper.setGone(R.id.taskDeposit,item.getCredit()==1);


            helper.setGone(R.id.vipFlag,item.getViper()>0);

            //设置任务置顶标识
            if(item.isTop()){
                helper.setGone(R.id.taskRecommend,true);
            }else{
                helper.setGone(R.id.taskRecommend,false);
            }

            //设置任务红包标识
            if(item.getIsRed()>0){
                helper.setGone(R.id.red_package_iv,true);
            }else{
                helper.setGone(R.id.red_package_iv,false);
            }

            if(item.getIsMPV()>0){
                helper.setGone(R.id.bros_iv,true);
            }else{
                helper.setGone(R.id.bros_iv,false);
            }
        }

        helper.setText(R.id.taskReward, cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()) + "元");

        VipLevelHelper.getInstance().setVipFlag(item.getViper(),(ImageView)helper.getView(R.id.vipFlag));

        GlideImageLoader2.glideHead(mContext,item.getHeader(),
                (ImageView)helper.getView(R.id.userAvatar));

    }
}
