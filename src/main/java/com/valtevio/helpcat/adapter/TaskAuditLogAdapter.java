/*
 * Binds the submission log for a task. Each row shows the submitter's avatar and UID, plus a
 * status label, a hint line and an action box chosen from the submission status. Clicks on the
 * audit, report, avatar box and contact views are routed to the adapter's child-click listener,
 * and whoever registers that listener handles them.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskAuditLogBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class TaskAuditLogAdapter extends BaseQuickAdapter<TaskAuditLogBean.TasksBean,TMBaseViewHolder> {
    public TaskAuditLogAdapter( @Nullable List<TaskAuditLogBean.TasksBean> data) {
        super(R.layout.item_task_audit_log, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, TaskAuditLogBean.TasksBean item) {
        helper.addOnClickListener(R.id.taskAudit);
        helper.addOnClickListener(R.id.taskReport);
        helper.addOnClickListener(R.id.userAvatarBox);
        helper.addOnClickListener(R.id.tv_contact);
        GlideImageLoader2.glideHead(mContext,item.getHeader(),(ImageView)helper.getView(R.id.userAvatar));

        helper.setText(R.id.username,"提交用户：UID  "+item.getUID());
        TextView auditStatus=(TextView)helper.getView(R.id.auditStatus);
        TextView auditTime=(TextView)helper.getView(R.id.auditTime);
        // Only statuses 1, 3, 4 and 5 are handled; any other value leaves the status texts and
        // action box as the recycled holder last had them.
        int status=item.getStatus();
        switch(status){
            case 1:
                //已经报名
                helper.setGone(R.id.actionBox,false);
                auditStatus.setTextColor(Color.parseColor("#697d91"));
                auditStatus.setText("已经报名");
                auditTime.setText("将在"+item.getChkTime()+"小时内提交");
                break;
            case 3:
                //等待审核
                helper.setGone(R.id.actionBox,false);
                auditStatus.setTextColor(Color.parseColor("#697d91"));
                auditStatus.setText("等待审核");
                auditTime.setText("将在"+item.getMaxCheckTime()+"内审核");
                break;
            case 4:
                //审核通过
                helper.setGone(R.id.actionBox,false);
                auditStatus.setTextColor(Color.parseColor("#4aa54d"));
                auditStatus.setText("审核通过");
                auditTime.setText("审核时间："+item.getChkTime());
                break;
            case 5:

                // Only status 5 shows the action box; the other handled cases hide it, so a
                // recycled row does not carry it over.
                helper.setGone(R.id.actionBox,true);

                // Default label, replaced with '查看举报' when a complaint is already open.
                helper.setText(R.id.taskReport,"举报维权");

                //审核失败

                auditStatus.setTextColor(Color.parseColor("#FFA500"));
                auditStatus.setText("失败进行");

                auditTime.setText("于"+item.getMaxCheckTime()+"内提交");
                StringBuilder statusExtra=new StringBuilder();
                // With an open complaint, the hint depends on who filed it. When the submitter's
                // UID differs from the complainant's, the text asks the user to defend or give up
                // the task. Otherwise it asks the reward owner to re-review or the submitter to
                // defend.
                if(item.getIsComplain()==1){
                    auditStatus.setText("举报进行中");
                    if(item.getUID()!=item.getComplainUID()){
                        statusExtra.append("等待用户辩诉或放弃任务。<br/>");
                    }else{
                        statusExtra.append("等待悬赏主重审通过或者提交辩诉。<br/>");
                    }
                    helper.setText(R.id.taskReport,"查看举报");
                    // Html.fromHtml renders the <br/> break and the red font span, which is why
                    // the hint is built as an HTML string.
                    auditTime.setText(Html.fromHtml(statusExtra.append("<font color='#ff4444'>名额返还时间:等待客服评判!</font>").toString()));
                }else{
                    auditTime.setText(Html.fromHtml(statusExtra
                            .append("等待会员操作，重新提交或放弃任务。<br/>")
                            .append("<font color='#ff4444'>名额返还时间:"+item.getMaxCheckTime()+"</font>")
                            .toString()));
                }

                break;
        }


    }
}
