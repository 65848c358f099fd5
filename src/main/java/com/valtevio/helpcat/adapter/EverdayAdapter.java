/*
 * Renders step-by-step reward tasks in item_everyday_list rows. Each row gets a numbered step
 * image, a title, a bonus line, a progress bar and an action button whose look follows the task
 * status. Progress and earned amount are not per item: setState stores one progress count and one
 * amount for the whole adapter and rebinds every row. Each task's requireCount and requirePrice
 * are then measured against those shared values.
 */
package com.valtevio.helpcat.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.EverdayBean;

import java.math.BigDecimal;
import java.util.List;

public class EverdayAdapter extends BaseQuickAdapter<EverdayBean.TasksBean, BaseViewHolder> {
    private int type = 1;
    /**
     * The count of completed actions, shared by all rows and set through setState.
     */
    private int progress = 0;
    /**
     * The amount earned, compared against each task's requirePrice before a row may offer its
     * reward.
     */
    private int amount = 0;

    public EverdayAdapter(@Nullable List<EverdayBean.TasksBean> data, int type) {
        super(R.layout.item_everyday_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EverdayBean.TasksBean item) {
        helper.addOnClickListener(R.id.taskButton);
        String packageName = mContext.getApplicationContext().getPackageName();
        // The step image is looked up by name from the row position, so row 0 uses new_user_step1.
        // A missing drawable makes getIdentifier return 0.
        String resourcename = "new_user_step" + (helper.getLayoutPosition() + 1);
        int drawable = mContext.getApplicationContext().getResources().getIdentifier(resourcename, "drawable", packageName);
        helper.setImageResource(R.id.taskNumber, drawable);
        helper.setText(R.id.taskName, item.getTitle());
        TextView taskBonus = helper.getView(R.id.taskBonus);
        taskBonus.setText(Html.fromHtml("额外奖励<font color='#ffff4444'>+" + item.getReward() + "</font>元"));

        //进度条的值
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // The bar's maximum is per task, but its progress is the shared count.
        progressBar.setMax(item.getRequireCount());
        progressBar.setProgress(progress);

        //任务按钮与进度
        TextView taskButton = helper.getView(R.id.taskButton);
        // progressBox starts out visible, and the status cases below may hide it.
        helper.setGone(R.id.progressBox, true);
        // Statuses 1 to 3 are handled. Any other status leaves the button as the recycled row last
        // had it.
        switch (item.getStatus()) {
            case 1://待领取
                taskButton.setBackgroundResource(R.drawable.button_new_user);
                taskButton.setTextColor(Color.parseColor("#ffffff"));
                taskButton.setText("领取任务");
                helper.setGone(R.id.progressBox, false);
                taskButton.setEnabled(true);
                break;
            case 2://进行中//待完成
                int pert = 0;
                // A requireCount of 0 or less takes the else branch, which avoids dividing by
                // zero. The ratio is rounded half up to two decimals first, so a progress of 1 out
                // of 4 gives 0.25, which becomes 25%. A progress of 199 out of 200 gives 0.995,
                // which rounds to 1.00 and becomes 100%.
                if (progress < item.getRequireCount()) {
                    pert = (int) (new BigDecimal(progress)
                            .divide(BigDecimal.valueOf(item.getRequireCount()), 2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue() * 100);
                } else {
                    pert = 100;
                }

                //要求次数是否满足，已经满足的情况下，再进一步判断领取的赏金是否达到要求
                if(pert==100){
                    // Reaching the required count alone is not enough: the bar holds at 99% until
                    // the shared amount reaches this task's requirePrice.
                    if (amount < item.getRequirePrice()) {
                        pert = 99;
                    } else {
                        pert = 100;
                    }
                }

                helper.setText(R.id.progressTips, pert + "%");
                // Only 100% enables the claim button. Below that, the button is disabled and
                // greyed out.
                if (pert == 100) {
                    taskButton.setBackgroundResource(R.drawable.button_new_user);
                    taskButton.setTextColor(Color.parseColor("#ffffff"));
                    taskButton.setText("领取奖励");
                    helper.setGone(R.id.progressBox, false);
                    taskButton.setEnabled(true);
                } else {
                    helper.setGone(R.id.progressBox, true);
                    taskButton.setBackgroundResource(R.drawable.border_new_user_end);
                    taskButton.setTextColor(Color.parseColor("#a2a2a2"));
                    taskButton.setText(" 进行中 ");
                    taskButton.setEnabled(false);
                }
                break;
            case 3://已经完成
                helper.setText(R.id.progressTips, "100%");
                taskButton.setBackgroundResource(R.drawable.border_new_user_wait);
                taskButton.setTextColor(Color.parseColor("#fc7946"));
                taskButton.setText("已领取");
                taskButton.setEnabled(false);
                break;
        }
    }

    /**
     * Changing any of the shared values redraws all rows, since each row reads them.
     */
    public void setState(int type, int progress,int amount) {
        this.type = type;
        this.progress = progress;
        this.amount = amount;
        this.notifyDataSetChanged();
    }
}
