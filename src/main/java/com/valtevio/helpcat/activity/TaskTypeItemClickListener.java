/*
 * Handles a tap in the task type list. It stores the chosen type and copies its service fee rate,
 * minimum reward and minimum count into TaskPublishActivity, then refreshes the hints. It shows
 * the deposit fields only for type ID 15, marks the selection in the adapter and clears the reward
 * text.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.bean.TaskTypeBean;

class TaskTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {


    final TaskPublishActivity activity;

    TaskTypeItemClickListener(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items whose item type is 1 cannot be chosen, and a tap on one leaves the current
        // selection unchanged.
        if (activity.taskTypes.get(position).getItemType() == 1) {
            return;
        }
        activity.selectType = activity.taskTypes.get(position);

        TaskTypeBean.TaskTypesBean item = activity.taskTypes.get(position);

        activity.serviceFeeRate = item.getVipService();

        activity.minReward = item.getMinMoney();

        activity.minNums = item.getMinNums();

        // The rate is shown as a whole percent, truncated toward zero by the int cast; for
        // example, 0.2 becomes 20%.
        String serviceFeeText = (int) (activity.serviceFeeRate * 100) + "%";
        activity.moneyTotal.setHint("服务费" + serviceFeeText);
        activity.taskReward.setHint("最低" + activity.minReward + "元/人");

        activity.taskNum.setHint("最少" + activity.minNums + "人");
        if (activity.selectType.getTTypeID() == 15) {
            activity.depositLayout.setVisibility(View.VISIBLE);
            activity.depositHint.setVisibility(View.VISIBLE);
        } else {
            activity.depositLayout.setVisibility(View.GONE);
            activity.depositHint.setVisibility(View.GONE);
        }

        activity.taskTypeAdapter.setSelect(position);
        activity.taskReward.setText("");
    }
}
