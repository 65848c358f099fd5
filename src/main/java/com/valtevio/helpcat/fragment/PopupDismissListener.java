/*
 * Touch listener for the filter popup's content view. It dismisses the task list's filter popup
 * when a touch is released below the bottom edge of the type list.
 */
package com.valtevio.helpcat.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.valtevio.helpcat.R;

class PopupDismissListener implements View.OnTouchListener {
    final TaskListFragment fragment;
    final View view;

    PopupDismissListener(TaskListFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            View layout = view.findViewById(R.id.typeRecyclerview);
            int height = layout.getBottom();
            // Example: with the list's bottom at 600, releasing at y 650 dismisses the popup,
            // while releasing at 590 keeps it open. Down and move events never dismiss.
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y > height) {
                    fragment.filterPopup.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every event is consumed, whether or not it dismissed the popup, and also after an
        // exception was caught and printed.
        return true;
    }
}
