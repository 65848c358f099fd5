/*
 * Starts a search from a tapped tag. The tag's text becomes the activity's keyword and data is
 * fetched again.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索标签点击监听器
 */
class SearchTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchActivity activity;
    final List tags;

    SearchTagClickListener(SearchActivity activity, List tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The tags list must hold strings, because each entry is cast to String here.
        activity.keyword = (String) tags.get(position);
        activity.getDataFromServer();
        // Returning true marks the tap as consumed.
        return true;
    }
}
