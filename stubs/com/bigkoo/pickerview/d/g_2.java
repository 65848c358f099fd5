// A small working replacement of Android-PickerView 4.x (com.bigkoo.pickerview), under the obfuscated name the app
// imports for listener.OnTimeSelectListener: the picked time.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void onTimeSelect(Date date, View v);
}
