/*
 * Moves a step one place down by swapping it with its successor and refreshing so rows rebind with
 * their new positions.
 */
package com.valtevio.helpcat.adapter;

import android.view.View;

import com.valtevio.helpcat.bean.TaskPostBean;

import java.util.Collections;
import java.util.List;

class StepMoveDownListener implements View.OnClickListener {

    final TaskStepAdapter adapter;

    final int position;

     StepMoveDownListener(TaskStepAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        // The last row has no successor: with three steps, position 2 fails 2 < 2 and the click
        // does nothing.
        if (position  < adapter.getData().size()  -1 ) {
            List<TaskPostBean.StepsBean> selectedData = adapter.getData();
            Collections.swap(selectedData, position +1 , position);
            adapter.notifyDataSetChanged();
        }
    }
}
