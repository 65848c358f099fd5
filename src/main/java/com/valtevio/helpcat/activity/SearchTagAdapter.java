/*
 * Tag adapter for the search screen's flow layout. It holds the search activity and passes the tag
 * list to TagAdapter.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 搜索标签适配器
 */
class SearchTagAdapter extends TagAdapter {
    final SearchActivity activity;

    SearchTagAdapter(SearchActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return null;
    }
}
