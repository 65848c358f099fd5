/*
 * Shows the steps of a task being posted, one row per step, with view types 0, 1 and 2 mapped to
 * three layouts. convert numbers each row by its position and fills in content for image rows and
 * info rows. It then attaches delete, move-up and move-down listeners that hold this adapter and
 * the bound position, while edit goes through child clicks. updateAdapter appends a step and
 * rebinds every row.
 */
package com.valtevio.helpcat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TaskStepAdapter extends BaseMultiItemQuickAdapter<TaskPostBean.StepsBean, TMBaseViewHolder> {

    public TaskStepAdapter(List<TaskPostBean.StepsBean> data) {
        super(data);
        addItemType(0, R.layout.item_add_task_step_url);
        addItemType(1, R.layout.item_add_task_step_pic_show);
        addItemType(2, R.layout.item_add_task_step_info);
    }


    @Override
    protected void convert(TMBaseViewHolder helper, TaskPostBean.StepsBean item) {
        // Captured at bind time; the listeners keep this index, so it matches the row only until
        // the list changes and the rows are rebound.
        final int position = helper.getLayoutPosition();
        ((SuperTextView) helper.getView(R.id.stepNumber)).setText(""+(position+1));
        helper.setText(R.id.stepTitle,item.getTitle());
        String stepType = item.getSType();
        switch (helper.getItemViewType()) {
            case 1:
                helper.setGone(R.id.saveCode,false);
                // Picks the image caption by step kind; any other kind leaves picTips as it was
                // last set.
                switch (stepType){
                    case "setPic":
                        helper.setText(R.id.picTips,"说明图");
                        break;
                    case "collectPic":
                        helper.setText(R.id.picTips,"验证图");
                        break;
                    case "setCode":
                        helper.setText(R.id.picTips,"二维码");
                        break;
                }
                // The image URL is the CDN base with the stored path appended.
                Picasso.get().load(AppConstants.CDN_BASE_URL +item.getImgUrl()).into((ImageView)helper.getView(R.id.setPic));
                break;
            case 2:
                // Calling equals on the literal tolerates a null step type. copyData shows the
                // stored data read-only, and any other type clears the field and enables it for
                // input.
                if ("copyData".equals(stepType)){
                    helper.setGone(R.id.content,true);
                    helper.setGone(R.id.copyButton, false);
                    helper.setText(R.id.collectInfo,item.getSData());
                    helper.getView(R.id.collectInfo).setEnabled(false);
                }else {
                    helper.setGone(R.id.copyButton, false);
                    helper.setGone(R.id.content,false);
                    helper.setText(R.id.collectInfo,"");
                    helper.getView(R.id.collectInfo).setEnabled(true);
                }
                break;
        }
        helper.setOnClickListener(R.id.tv_del, new StepDeleteListener(this,position));
        helper.setOnClickListener(R.id.tv_up, new StepMoveUpListener(this,position));
        helper.setOnClickListener(R.id.tv_down, new StepMoveDownListener(this,position));
        helper.addOnClickListener(R.id.tv_edit);
    }

    public void updateAdapter(TaskPostBean.StepsBean info) {
        // A null step is ignored; otherwise the full refresh renumbers the rows and renews the
        // positions given to the step listeners.
        if (info != null) {
            getData().add(info);
            notifyDataSetChanged();
        }
    }
}
