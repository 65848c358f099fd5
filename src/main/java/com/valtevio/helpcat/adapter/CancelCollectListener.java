/*
 * Click handler for a step's cancel button that undoes a collected picture: it hides the cancel
 * button and the collected image, shows the collect button again and clears the step's stored
 * content.
 */
package com.valtevio.helpcat.adapter;

import android.view.View;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskViewBean;

class CancelCollectListener implements View.OnClickListener {

    final TaskViewAdapter adapter;

    final TMBaseViewHolder holder;
    final TaskViewBean.StepsBean bean;


     CancelCollectListener(TaskViewAdapter adapter,  TMBaseViewHolder holder,TaskViewBean.StepsBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override public void onClick(View v) {
        holder.setGone(R.id.btnCancel, false);
        holder.setGone(R.id.btnCollect, true);
        holder.setGone(R.id.showCollectPic,false);
        bean.setContent("");
    }
}
