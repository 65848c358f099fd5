/*
 * Binds one report record: it registers six child-click targets, fills in reporter, time, reason
 * and evidence picture, then sets visibility in three passes, each able to override the one
 * before. First, the rebuttal reason decides whether the plea text and image show or the plea
 * button shows. Second, reportType, set through setType, turns CType into the audit button label
 * and resubmit visibility, in opposite ways for type 1 and for any other type. Last, the status
 * sets the verdict label and can hide the audit or resubmit button again.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.ReportBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class TaskReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    /**
     * The value 1 takes the first branch below and every other value takes the else branch, so the
     * default 2 takes the else branch.
     */
    private int reportType = 2;

    public TaskReportAdapter(@Nullable List<ReportBean> data) {
        super(R.layout.item_task_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        // All six ids are registered every time, even those that later branches hide.
        helper.addOnClickListener(R.id.taskView);
        helper.addOnClickListener(R.id.taskAudit);
        helper.addOnClickListener(R.id.taskPlea);
        helper.addOnClickListener(R.id.reportPicture);
        helper.addOnClickListener(R.id.pleaPicture);
        helper.addOnClickListener(R.id.rsubmit);
        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.userAvatar));

        helper.setText(R.id.taskTitle, item.getTitle())
                .setText(R.id.username, "举报用户：UID " + item.getUID())
                .setText(R.id.reportTime, "举报时间:" + item.getOptTime())
                .setText(R.id.reportContent, "举报内容:" + item.getReason());

        GlideImageLoader2.glide(mContext,item.getCImage(), (ImageView) helper.getView(R.id.reportPicture));
        // A non-empty rebuttal shows its text and picture and hides the plea button; an empty or
        // null rebuttal does the reverse.
        if (!TextUtils.isEmpty(item.getAnReason())) {
            helper.setGone(R.id.pleaContent, true);
            helper.setGone(R.id.pleaPicture, true);
            helper.setGone(R.id.taskPlea, false);
            helper.setText(R.id.pleaContent, "辩诉内容：" + item.getAnReason());
            GlideImageLoader2.glide(mContext,item.getAnImage(),(ImageView) helper.getView(R.id.pleaPicture));
        }
        else {
            helper.setGone(R.id.taskPlea, true);
            helper.setGone(R.id.pleaContent, false);
            helper.setGone(R.id.pleaPicture, false);
        }

        // With reportType 1 the plea button is always hidden, and CType 1 means re-audit pass with
        // resubmit hidden; the else branch swaps both, so there CType 1 gives give up with
        // resubmit shown.
        if (reportType == 1) {
            helper.setGone(R.id.taskPlea, false);
            if (item.getCType() == 1) {
                helper.setText(R.id.taskAudit, "重审通过");
                helper.setGone(R.id.rsubmit, false);
            } else {
                helper.setText(R.id.taskAudit, "放弃任务");
                helper.setGone(R.id.rsubmit, true);
            }
        } else {
            // The plea button is shown only while no rebuttal reason exists, matching the choice made
            // from AnReason just above.
            helper.setGone(R.id.taskPlea, TextUtils.isEmpty(item.getAnReason()));
            if (item.getCType() == 1) {
                helper.setText(R.id.taskAudit, "放弃任务");
                helper.setGone(R.id.rsubmit, true);
            } else {
                helper.setText(R.id.taskAudit, "重审通过");
                helper.setGone(R.id.rsubmit, false);
            }
        }

        // Runs last, so it wins. For example, reportType 2, CType 1 and status 2 label taskAudit
        // give up and show it, but hide rsubmit again. Statuses 4 to 6 hide taskAudit and show the
        // verdict, while status 3 and unknown values leave auditService as last bound.
        switch (item.getStatus()) {
            case 1:
                helper.setGone(R.id.taskAudit, true);
                helper.setText(R.id.auditService, "等待辩诉");
                break;
            case 2:
                helper.setGone(R.id.taskAudit, true);
                helper.setText(R.id.auditService, "等待评判");
                helper.setGone(R.id.rsubmit,false);
                break;
            case 3:
                helper.setGone(R.id.rsubmit, false);
                break;
            case 4:
                helper.setText(R.id.auditService, "会员胜诉");
                helper.setGone(R.id.taskAudit, false);
                break;
            case 5:
                helper.setText(R.id.auditService, "悬赏主胜诉");
                helper.setGone(R.id.taskAudit, false);
                break;
            case 6:
                helper.setText(R.id.auditService, "举报无效");
                helper.setGone(R.id.taskAudit, false);
                break;
        }
    }

    /**
     * Takes effect on the next convert call; it does not redraw any rows by itself.
     */
    public void setType(int type) {
        reportType = type;
    }
}
