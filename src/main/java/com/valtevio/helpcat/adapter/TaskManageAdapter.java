/*
 * Binds the publisher's own task list. Each row shows a title, a reward/remaining/views summary, a
 * type-prefixed status label, and action buttons whose visibility and labels depend on the list
 * mode, the review status and the run status. The list mode lives in listStatus and is set through
 * setStatus: 3 gives the ended-task layout, and any other value goes through the checkStatus
 * switch. Button clicks are only registered here; they reach the adapter's child-click listener.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskManageBean;

import java.util.List;

public class TaskManageAdapter extends BaseQuickAdapter<TaskManageBean.TasksBean, BaseViewHolder> {
    /**
     * Defaults to 1, which takes the active-list branch; 3 selects the ended layout.
     */
    private int listStatus=1;

    public TaskManageAdapter(@Nullable List<TaskManageBean.TasksBean> data) {
        super(R.layout.item_task_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskManageBean.TasksBean item) {
        helper.addOnClickListener(R.id.taskPause);
        helper.addOnClickListener(R.id.taskAudit);
        helper.addOnClickListener(R.id.taskCancel);
        helper.addOnClickListener(R.id.consumeInfo);
        helper.addOnClickListener(R.id.taskWeb);


        // For example, 3 left and 40 views gives '赏金：<amount>  元，剩余：3  个，浏览40  次'. An empty reward
        // drops the amount but keeps the rest.
        StringBuilder rewardInfo=new StringBuilder().append("赏金：");
        if(!TextUtils.isEmpty(item.getReward())){
            rewardInfo.append(cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getReward()));
        }
        rewardInfo.append("  元，剩余：")
                .append(item.getLeftNum())
                .append("  个，浏览")
                .append(item.getPVNum())
                .append("  次");


        helper.setText(R.id.taskTitle,item.getTitle())
                .setText(R.id.taskNum,rewardInfo.toString())
                .setText(R.id.taskAudit,"审核("+item.getWaitChkNum()+")");

        TextView statusTv=(TextView)helper.getView(R.id.statusTv);

        // Initial cancel label comes from the credit flag; several branches below overwrite it
        // with '取消发布'.
        if(item.isIsCredit()){
            helper.setText(R.id.taskCancel,"取消任务");
        }else{
            helper.setText(R.id.taskCancel,"取消发布");
        }

        String pre="";
        // Task types 1, 2 and 3 map to a bracketed prefix; any other type leaves the prefix empty.
        switch(item.getTaskType()){
            case 1:
                pre="[悬赏]";
                break;
            case 2 :
                pre="[硬广]";
                break;
            case 3 :
                pre="[阅读]";
                break;
        }

        //公共初始操作
        helper.setGone(R.id.actionBox,true);
        helper.setGone(R.id.right,true);
        helper.setGone(R.id.reason,false);
        helper.setTextColor(R.id.taskNum,mContext.getResources().getColor(R.color.appTextColor));

        // In ended-list mode, only the audit button (relabelled '重新发布') and the web button stay
        // visible, and the check status is not consulted.
        if(listStatus==3){
            statusTv.setText(pre+"[已结束]");
            statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
            helper.setText(R.id.taskAudit,"重新发布");
            helper.setGone(R.id.taskAudit,true);
            helper.setGone(R.id.taskWeb,true);
            helper.setGone(R.id.taskPause,false);
            helper.setGone(R.id.taskCancel,false);
            helper.setGone(R.id.right,false);
        }else{
            // Active-list baseline before the checkStatus switch: the web button is hidden and
            // audit, pause and cancel are shown.
            helper.setGone(R.id.taskWeb,false);
            helper.setGone(R.id.taskAudit,true);
            helper.setGone(R.id.taskPause,true);
            helper.setGone(R.id.taskCancel,true);
            // Check statuses 0 to 7 are handled; another value keeps this baseline and leaves the
            // status label untouched.
            switch(item.getCheckStatus()){
                case 0:
                    helper.setGone(R.id.taskAudit,false);
                    helper.setText(R.id.taskPause,"修改任务");
                    helper.setText(R.id.taskCancel,"取消发布");
                    statusTv.setText(pre+"[审核中]");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                    helper.setGone(R.id.right,false);
                    break;
                case 1:
                    helper.setGone(R.id.taskAudit,true);

                    // Non-type-1 tasks turn the audit button into '修改任务'; type 1 keeps the '审核(n)'
                    // label set above.
                    if(item.getTaskType()!=1){
                        helper.setText(R.id.taskAudit,"修改任务");
                    }
                    switch(item.getStatus()){
                        case 1:
                            statusTv.setText(pre+"[展示中]");
                            statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_green_light));
                            helper.setText(R.id.taskPause,"暂停任务");
                            // For a showing non-type-1 task, the just-relabelled audit button is
                            // hidden again; it stays visible while the task is paused.
                            if(item.getTaskType()!=1){
                                helper.setGone(R.id.taskAudit,false);
                            }
                            break;
                        case 2:
                            statusTv.setText(pre+"[已暂停]");
                            statusTv.setTextColor(mContext.getResources().getColor(R.color.yellow_80));
                            helper.setText(R.id.taskPause,"开启任务");
                            break;
                        case 3:
                            // While cancellation is under review, the whole action box is hidden.
                            helper.setGone(R.id.actionBox,false);
                            statusTv.setText(pre+"[取消审核中]");
                            statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                            break;
                    }
                    break;
                case 2:
                    statusTv.setText(pre+"[未通过]");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                    // A rejected task replaces the summary with the rejection reason in red.
                    helper.setText(R.id.taskNum,item.getReason());
                    helper.setTextColor(R.id.taskNum,mContext.getResources().getColor(R.color.holo_red_light));
                    helper.setGone(R.id.right,false);
                    helper.setGone(R.id.taskAudit,false);
                    helper.setText(R.id.taskPause,"修改任务");
                    helper.setText(R.id.taskCancel,"取消发布");
                    break;
                case 3:
                    statusTv.setText(pre+"[保证金审核中]");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                    helper.setGone(R.id.actionBox,false);
                    helper.setGone(R.id.right,false);
                    break;
                case 4:
                    statusTv.setText(pre+"[冻结审核通过]");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_green_light));
                    helper.setGone(R.id.taskAudit,false);
                    helper.setGone(R.id.taskPause,false);
                    helper.setGone(R.id.taskCancel,true);
                    helper.setText(R.id.taskCancel,"取消发布");
                    break;
                case 5:
                    statusTv.setText(pre+"[冻结审核未通过]");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                    // Here the reason also replaces the summary, but it keeps the normal colour
                    // from the reset above.
                    helper.setText(R.id.taskNum,item.getReason());
                    helper.setGone(R.id.actionBox,false);
                    helper.setGone(R.id.right,false);
                    break;
                case 6:
                    statusTv.setText(pre+"[已被冻结]");
                    helper.setText(R.id.taskNum,item.getReason());
                    helper.setTextColor(R.id.taskNum,mContext.getResources().getColor(R.color.holo_red_light));
                    helper.setGone(R.id.right,false);
                    helper.setGone(R.id.actionBox,false);
                    break;
                case 7:
                    statusTv.setText(pre+"[已暂停]");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.yellow_80));
                    // setVisible shows the reason view that the reset hid. The audit label then
                    // depends on ingNum: ingNum 0 gives '修改任务', while ingNum 2 with waitChkNum 1
                    // gives '审核(1)'.
                    helper.setVisible(R.id.reason,true);
                    helper.setText(R.id.reason,item.getReason());
                    helper.setGone(R.id.taskPause,false);
                    helper.setGone(R.id.taskCancel,true);

                    if(item.getIngNum()==0){
                        helper.setText(R.id.taskAudit,"修改任务");
                    }else{
                        helper.setText(R.id.taskAudit,"审核("+item.getWaitChkNum()+")");
                    }
                    helper.setText(R.id.taskCancel,"取消发布");
                    break;
            }
        }

    }

    /**
     * Only stores the mode. Rows already on screen keep their old layout until the caller has the
     * adapter rebind them, for example with notifyDataSetChanged.
     */
    public void setStatus(int status){
            this.listStatus=status;


    }
}
