package com.valtevio.helpcat.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * When SplashActivity's view is clicked, shows an alert saying the privacy policy must be accepted
 * before the app can be used. Its one button is handled by DialogDismissListener.
 */
class PrivacyDialogClickListener implements View.OnClickListener {
  final SplashActivity activity;

  PrivacyDialogClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The dialog uses the activity's own activity field as its context.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
    builder.setTitle("温馨提醒");
    builder.setMessage("你需要同意《来帮你的隐私政策》方可使用本软件");
    builder.setPositiveButton("知道了", new DialogDismissListener(PrivacyDialogClickListener.this));
    builder.show();
  }
}
