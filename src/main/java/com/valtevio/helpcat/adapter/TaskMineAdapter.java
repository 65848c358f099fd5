/*
 * Binds one row of the user's own task list, where one layout serves three list modes chosen by
 * mineType. convert first registers the comment, repeat and report buttons as child clicks, loads
 * the avatar and VIP badge, and fills in title, reward and audit deadline. The mode then decides
 * which labels and buttons are visible and what they say, and in mode 1 the task status decides as
 * well. Rows are recycled, so each branch sets the visibility it depends on. setMineType swaps the
 * mode without redrawing rows that are already bound.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.utils.MoneyFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskMineBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.VipLevelHelper;

import java.util.List;

public class TaskMineAdapter extends BaseQuickAdapter<TaskMineBean.TasksBean, BaseViewHolder> {

    /**
     * Picks the branch in convert: 1, 2 and 3 each have their own rules, and any other value shows
     * only the common fields.
     */
    private int mineType = 1;

    public TaskMineAdapter(@Nullable List<TaskMineBean.TasksBean> data, int type) {
        super(R.layout.item_task_mine, data);
        // The type passed here replaces the default of 1, so a list built with 2 starts in that
        // mode.
        this.mineType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMineBean.TasksBean item) {
        // The same three ids get different labels per mode and status below; for example,
        // taskComment becomes "取消报名", "删除记录" or "放弃任务".
        helper.addOnClickListener(R.id.taskComment);
        helper.addOnClickListener(R.id.taskRepeat);
        helper.addOnClickListener(R.id.taskReport);
        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));
        // The badge shows only for a VIP level above zero, and VipLevelHelper picks the image for
        // that level; zero or a negative level hides it.
        if (item.getViper()>0){
            helper.setGone(R.id.vipFlag, true);
            VipLevelHelper.getInstance().setVipFlag(item.getViper(), (ImageView) helper.getView(R.id.vipFlag));
        } else {
            helper.setGone(R.id.vipFlag, false);
        }
        //公共部分显示
        helper.setText(R.id.taskTitle, item.getTitle())
                .setText(R.id.taskReward, "赏" + MoneyFormat.toMoney(item.getReward()) + "元")
                .setText(R.id.taskAuditTime, item.getMaxCheckTime() + " 内审核");
        //初始化界面
        helper.setGone(R.id.actionBox, true);

        switch (mineType) {
            case 1:
                // Mode 1 hides the reason picture up front; only status 5 with no complaint and a
                // non-empty reason image turns it back on.
                helper.setGone(R.id.taskReasonPicture, false);
                switch (item.getStatus()) {
                    case 1://进行中
                        helper.setGone(R.id.alreadyGet, false);
                        // In progress: the audit line is replaced by the submit deadline, and of
                        // the three buttons only taskComment stays, relabelled to cancel signup.
                        helper.setText(R.id.taskAuditTime, "请在"+item.getMaxSubTime()+"内提交")
                                .setTextColor(R.id.taskReason, Color.parseColor("#7d96ff"));
                        helper.setGone(R.id.taskReason, false);
                        helper.setGone(R.id.taskComment, true);
                        helper.setGone(R.id.taskRepeat, false);
                        helper.setGone(R.id.taskReport, false);
                        helper.setText(R.id.taskComment, "取消报名");
                        break;
                    case 2://超时
                        helper.setGone(R.id.alreadyGet, false);
                        helper.setGone(R.id.taskReason, true);
                        // Timed out: the reason line shows the timeout notice, and comment and
                        // repeat show as delete record and sign up again.
                        helper.setText(R.id.taskReason, "超时未提交")
                                .setText(R.id.taskAuditTime, "于" + item.getMaxSubTime() + " 提交")
                                .setTextColor(R.id.taskReason, Color.parseColor("#7d96ff"));
                        helper.setGone(R.id.taskComment, true);
                        helper.setGone(R.id.taskRepeat, true);
                        helper.setGone(R.id.taskReport, false);
                        helper.setText(R.id.taskComment, "删除记录");
                        helper.setText(R.id.taskRepeat, "重新报名");
                        break;
                    case 3://已提交
                        helper.setGone(R.id.taskReason, true);
                        helper.setGone(R.id.alreadyGet, false);
                        helper.setText(R.id.taskReason, "审核中")
                                .setTextColor(R.id.taskReason, Color.parseColor("#7d96ff"));
                        // Submitted: the whole action row is hidden, so no button can be pressed
                        // while the review runs.
                        helper.setGone(R.id.actionBox, false);
                        break;
                    case 4://审核通过
                        // Approved: the reason and report are hidden and repeat is shown; no text
                        // is set in this branch.
                        helper.setGone(R.id.taskReason, false);
                        helper.setGone(R.id.taskReport, false);
                        helper.setGone(R.id.taskRepeat, true);
                        break;
                    case 5://审核不通过
                        helper.setGone(R.id.taskReason, true);
                        helper.setGone(R.id.alreadyGet, true);
                        helper.setGone(R.id.taskRepeat, true);
                        helper.setGone(R.id.taskReport, true);
                        helper.setText(R.id.taskComment, "放弃任务");
                        helper.setText(R.id.taskRepeat, "重新提交");
                        // Rejected: the not-passed flag and all three buttons are shown, as give
                        // up, resubmit and a report label that depends on whether a complaint was
                        // filed.
                        helper.setText(R.id.alreadyGet, "未通过")
                                .setText(R.id.taskAuditTime, "于" + item.getMaxCheckTime() + "内提交");

                        // Example: isComplain 1 with reason "X" shows "[已举报]X" in red and the
                        // report button reads view report; any other value shows the bare reason
                        // with the rights label.
                        if (item.getIsComplain() == 1) {//已经申诉过
                            helper.setText(R.id.taskReason, "[已举报]" + item.getReason())
                                    .setTextColor(R.id.taskReason, Color.parseColor("#fff94242"));
                            helper.setText(R.id.taskReport, "查看举报");
                        } else {//可以申诉维权
                            helper.setText(R.id.taskReport, "举报维权");
                            helper.setText(R.id.taskReason, item.getReason())
                                    .setTextColor(R.id.taskReason, Color.parseColor("#fff94242"));
                            // The picture is shown only when a reason image exists; an empty or
                            // null path leaves it hidden.
                            if (!TextUtils.isEmpty(item.getReasonImg())) {//未通过照片
                                helper.setGone(R.id.taskReasonPicture, true);
                                GlideImageLoader2.glide(mContext, item.getReasonImg(), (ImageView) helper.getView(R.id.taskReasonPicture));
                            }
                        }
                        break;
                    case 6://审核过期
                        // Review expired: shows the not-passed flag and an expired note, while the
                        // action row stays as set at the start.
                        helper.setGone(R.id.alreadyGet, true);
                        helper.setGone(R.id.taskReason, true);
                        helper.setText(R.id.alreadyGet, "未通过")
                                .setText(R.id.taskAuditTime, "于" + item.getMaxSubTime() + " 内提交");
                        helper.setText(R.id.taskReason, "审核过期").setTextColor(R.id.taskReason, Color.parseColor("#7d96ff"));
                        break;
                }
                break;
            case 2:
                // Mode 2: the reward is marked as paid and the audit line shows the check time;
                // taskComment reads view review when isComment is 1, and review otherwise.
                helper.setGone(R.id.alreadyGet, true);
                helper.setText(R.id.alreadyGet, "已发放")
                        .setText(R.id.taskAuditTime, "于" + item.getChkTime() + " 审核");
                helper.setGone(R.id.taskReasonPicture, false);
                helper.setGone(R.id.taskReason, false);
                helper.setGone(R.id.taskRepeat, false);
                if (item.getIsComment() == 1)helper.setText(R.id.taskComment, "查看评价");
                else helper.setText(R.id.taskComment, "评 价");
                helper.setGone(R.id.taskReport, true);
                // The report button becomes the red-packet action: redStatus 0, 1 and 2 give no
                // packet, claim packet and claimed, and any other value keeps the previous text.
                switch (item.getRedStatus()){
                    case 0:
                        helper.setText(R.id.taskReport, "没有红包");
                        break;
                    case 1:
                        helper.setText(R.id.taskReport, "领取红包");
                        break;
                    case 2:
                        helper.setText(R.id.taskReport, "已领取红包");
                        break;
                }
                break;
            case 3:
                // Mode 3 hides every button and shows the not-passed flag, with the raw check time
                // as the audit line and no suffix added.
                helper.setGone(R.id.actionBox, false);
                //未发放显示未通过
                helper.setGone(R.id.alreadyGet, true);
                helper.setText(R.id.alreadyGet, "未通过");
                //审核时间显示审核那天的时间
                helper.setText(R.id.taskAuditTime,item.getChkTime());
                // An empty reason hides taskReason.
                if (!TextUtils.isEmpty(item.getReason())){
                    helper.setGone(R.id.taskReason,true);
                    helper.setText(R.id.taskReason,item.getReason());
                } else {
                    helper.setGone(R.id.taskReason, false);
                }
                break;
        }
    }

    /**
     * Changes which branch later convert calls take; rows already bound keep the old layout until
     * the adapter is notified.
     */
    public void setMineType(int type) {
        mineType = type;
    }
}
