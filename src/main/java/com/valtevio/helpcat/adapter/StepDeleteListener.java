/*
 * Removes the step at the position captured when its row was bound, then refreshes the whole list
 * so every row rebinds with listeners holding updated positions.
 */
package com.valtevio.helpcat.adapter;

import android.view.View;

class StepDeleteListener implements View.OnClickListener {

    final TaskStepAdapter adapter;

    final int position;

     StepDeleteListener(TaskStepAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
        if (adapter.getData().size() == 1) {
            adapter.getData().clear();
        } else {
            adapter.getData().remove(position);
        }

        adapter.notifyDataSetChanged();
    };
}
