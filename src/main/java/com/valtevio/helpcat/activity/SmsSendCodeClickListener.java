/*
 * Click handler that asks VerificationCodeManager to send a "login" code to the stored phone
 * number. It passes the activity and the TextView along with the request.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.utils.VerificationCodeManager;

class SmsSendCodeClickListener implements View.OnClickListener {
  final SmsActivity activity;
  
  final String phone;
  
  final TextView textView;
  
  SmsSendCodeClickListener(SmsActivity activity, String phone, TextView textView) {
    this.activity = activity;
    this.phone = phone;
    this.textView = textView;
  }
  
  public void onClick(View view) {
    // The phone number is fixed when the listener is built, so if it was empty, every click does
    // nothing.
    if (!TextUtils.isEmpty(this.phone))
      VerificationCodeManager.getInstence().postCode(this.activity.activity, this.phone, "login", this.textView); 
  }
}
