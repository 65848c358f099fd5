/*
 * Runs a search when the keyboard's search action fires: it hides the soft keyboard, then posts a
 * query task to the UI thread.
 */
package com.valtevio.helpcat.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valtevio.helpcat.utils.KeyboardUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final SearchActivity activity;

  SearchEditorActionListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      KeyboardUtils.hideSoftKeyboard(activity.context);
      activity.runOnUiThread(new SearchQueryRunnable(this));
      // Returning true consumes the search action; any other action returns false so default
      // handling continues.
      return true;
    }
    return false;
  }
}
