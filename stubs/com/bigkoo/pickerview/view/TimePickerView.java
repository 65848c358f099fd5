// A small working replacement of Android-PickerView 4.x (com.bigkoo.pickerview): picks hours and minutes with the
// framework's 24-hour TimePickerDialog, starting at the current time; the date part stays today's.
package com.bigkoo.pickerview.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TimePicker;

import com.bigkoo.pickerview.d.g_2;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final g_2 listener;
    private final boolean[] type;
    private final Integer submitColor;
    private final Integer cancelColor;

    public TimePickerView(Context context, g_2 listener, boolean[] type, Integer submitColor, Integer cancelColor) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        final TimePickerDialog[] dialog = new TimePickerDialog[1];
        dialog[0] = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                // Of the type flags only the minutes flag is read here; the library's picker also
                // shows year, month, day and seconds wheels when their flags are set.
                calendar.set(Calendar.MINUTE, type[4] ? minute : 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                listener.onTimeSelect(calendar.getTime(), dialog[0].getButton(DialogInterface.BUTTON_POSITIVE));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog[0].setButton(DialogInterface.BUTTON_POSITIVE, "确定", dialog[0]);
        dialog[0].setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialog[0]);
        dialog[0].show();
        if (submitColor != null) {
            dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != null) {
            dialog[0].getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
