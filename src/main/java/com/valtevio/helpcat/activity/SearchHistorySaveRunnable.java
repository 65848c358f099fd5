/*
 * Takes the search box text as the keyword and, if it is non-empty, moves it to the front of the
 * JSON history list under the "search" preference. The list is capped at 10 entries, and results
 * are then fetched from the server.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class SearchHistorySaveRunnable implements Runnable {
  final SearchActivity activity;

  SearchHistorySaveRunnable(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.keyword = activity.searchText.getText().toString();
    if (!TextUtils.isEmpty(activity.keyword)) {
      String searchArray =
          SharedPref.getInstance(activity.context).getString("search", "");
      List<String> hists;
      if (TextUtils.isEmpty(searchArray)) {
        hists = new ArrayList<>();
      } else {
        hists = JSON.parseArray(searchArray, String.class);
      }
      // An equal entry is removed first so the keyword is never stored twice; for example, [b, a,
      // c] with a gives [a, b, c].
      if (hists.size() > 0) {
        for (int i = 0; i < hists.size(); i++) {
          if (activity.keyword.equals(hists.get(i))) {
            hists.remove(i);
            break;
          }
        }
        hists.add(0, activity.keyword);
        // Dropping one trailing item keeps the cap, since each run adds only one.
        if (hists.size() > 10) {
          hists.remove(hists.size() - 1);
        }
      } else {
        hists.add(activity.keyword);
      }
      SharedPref.getInstance(activity.context)
          .putString("search", JSON.toJSONString(hists));
      activity.getDataFromServer();
    }
  }
}
