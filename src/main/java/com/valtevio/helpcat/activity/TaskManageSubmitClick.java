/*
 * Checks the price and count typed into the package dialog before a package is set on a task.
 * Empty fields and a count above the task's remaining number are shown as field errors. If the
 * stored balance is below price times count, a recharge dialog is offered; otherwise the dialog
 * closes and activity.setRed runs.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.view.ConfirmDialog;

import java.math.BigDecimal;

class TaskManageSubmitClick
    implements android.view.View.OnClickListener
{
    final TaskManageViewActivity activity;
    TaskManageSubmitClick(TaskManageViewActivity taskmanageviewactivity)
    {
        activity = taskmanageviewactivity;
    }

    @Override
    public void onClick(View view)
    {
        String price = activity.packagePriceEdit.getText().toString();
        String s = activity.packageNumEdit.getText().toString();
        if (TextUtils.isEmpty(price))
        {
            activity.packagePriceEdit.setError("\u7ea2\u5305\u4ef7\u683c\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        if (TextUtils.isEmpty(s))
        {
            activity.packageNumEdit.setError("\u7ea2\u5305\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        int i = Integer.parseInt(s);
        // The count must not exceed task.getLeftnum(). For example, with 8 left, a count of 8
        // passes and 9 shows the limit error.
        if (i <= activity.task.getLeftnum())
        {
            // The balance comes from the shared preference "money". If it is empty, the balance
            // check is skipped.
            String s1 = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity.activity).getString("money", "");
            // Balance lower than price times count: offer to recharge instead
            if (!TextUtils.isEmpty(s1) && Double.parseDouble(s1) < (new BigDecimal(price)).multiply(BigDecimal.valueOf(i)).doubleValue())
            {
                ConfirmDialog dialog = new ConfirmDialog(activity.activity);
                dialog.show("\u6e29\u99a8\u63d0\u9192", "\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u53ca\u65f6\u5145\u503c\uff01");
                dialog.positiveButton.setText("\u5145\u503c");
                // Confirming the recharge dialog opens the assets screen. The package dialog stays
                // open, so the user can retry.
                dialog.setListener(new RechargeConfirmListener(this));
                return;
            }
            activity.packageDialog.dismiss();
            // The price is passed as the raw text. The third argument is fixed at 1 for this path.
            activity.setRed(price, i, 1);
            return;
        } else
        {
            StringBuilder stringbuilder = (new StringBuilder()).append("\u7ea2\u5305\u6570\u91cf\u6700\u591a");
            int leftnum = activity.task.getLeftnum();
            s = stringbuilder.append(leftnum).append("\u4e2a!").toString();
            activity.packageNumEdit.setError(s);
            return;
        }
    }
}
