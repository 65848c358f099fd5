/*
 * Finishes the package log activity when the bound view is clicked, which closes the screen.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class PackageLogCloseListener implements View.OnClickListener {
  final PackageLogActivity activity;

  PackageLogCloseListener(PackageLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
