package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * When the search box is cleared, the history (with the keywords saved since the screen opened)
 * and discover panels come back in place of the results (the reverse of SearchTaskSubscriber).
 */
class SearchTextWatcher implements TextWatcher {
  final SearchActivity activity;

  SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only a cleared box acts here; typing alone starts no search.
    if (TextUtils.isEmpty(s)) {
      // The keyword is reset so a later refresh does not reuse the old search.
      activity.keyword = "";
      activity.refreshHistoryTags();
      activity.historyLl.setVisibility(View.VISIBLE);
      activity.rlTask.setVisibility(View.VISIBLE);
      activity.mRecyclerView.setVisibility(View.GONE);
    }
  }
}
