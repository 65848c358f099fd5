/*
 * Shows the steps of a task under audit and picks each row's layout from the step's item type:
 * type 1 is a picture step, and type 2 is a text step with a copy button. Every row is numbered
 * from its position and titled from getTitleX.
 */
package com.valtevio.helpcat.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskAuditBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class TaskAuditStepAdapter extends BaseMultiItemQuickAdapter<TaskAuditBean.StepsBean, TMBaseViewHolder> {

    public TaskAuditStepAdapter(List<TaskAuditBean.StepsBean> data){
        super(data);
        addItemType(1, R.layout.item_task_audit_step_pic_show);
        addItemType(2, R.layout.item_task_step_info);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, TaskAuditBean.StepsBean item) {
        // Numbers are 1-based, so the row at layout position 0 shows "1".
        helper.setText(R.id.stepNumber,""+(helper.getLayoutPosition()+1));
        helper.setText(R.id.stepTitle,item.getTitleX());
        switch(helper.getItemViewType()){
            case 1:
                helper.addOnClickListener(R.id.setPic);
                GlideImageLoader2.glide(mContext,item.getContent(),(ImageView)helper.getView(R.id.setPic));
                helper.setGone(R.id.saveCode,false);
                helper.setGone(R.id.picTips,false);
                ImageView image=(ImageView)helper.getView(R.id.setPic);
                ViewGroup.LayoutParams layoutParams=image.getLayoutParams();
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the picture fills the row width
                // while its height is taken from DisplayUtil.getHeight.
                layoutParams.width=-1;
                layoutParams.height= cn.droidlover.xdroidmvp.utils.DisplayUtil.getHeight(mContext);
                image.setLayoutParams(layoutParams);
                image.setMaxWidth(cn.droidlover.xdroidmvp.utils.DisplayUtil.getWidth(mContext));
                image.setMaxHeight(cn.droidlover.xdroidmvp.utils.DisplayUtil.getHeight(mContext));
                break;
            case 2:
                // Disabled so the collected text is shown read-only. Copying goes through
                // TaskAuditCopyListener, which receives this adapter and the step.
                helper.getView(R.id.collectInfo).setEnabled(false);
                helper.setText(R.id.collectInfo,item.getContent());
                helper.setVisible(R.id.copyButton,true);
                helper.setOnClickListener(R.id.copyButton, new TaskAuditCopyListener(this,item));
                break;
        }
    }
}
