/*
 * Maps the checked comment radio button to the grade string the fragment keeps: positive sets "1",
 * moderate sets "2" and negative sets "3".
 */
package com.valtevio.helpcat.fragment;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskMineRadioListener implements RadioGroup.OnCheckedChangeListener {
    final TaskMineFragment fragment;

    TaskMineRadioListener(TaskMineFragment taskMineFragment) {
        this.fragment = taskMineFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The nested checks test moderate, then negative, then positive, and each matching button
        // sets grade once.
        if (checkedId != R.id.moderateComment) {
            if (checkedId != R.id.negativeComment) {
                // Any other button id leaves grade unchanged.
                if (checkedId == R.id.positiveComment) {
                    this.fragment.grade = "1";
                }
                return;
            }
            this.fragment.grade = "3";
            return;
        }
        this.fragment.grade = "2";
    }
}
