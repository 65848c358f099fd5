/*
 * Feeds search history strings into a flow layout, building one tag view per string from the
 * item_search_history layout.
 */
package com.valtevio.helpcat.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.valtevio.helpcat.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SearchHistoryFlowAdapter extends TagAdapter<String> {


    final SearchActivity activity;

    SearchHistoryFlowAdapter(SearchActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflating with a null parent means the layout root's own layout params are not applied,
        // and the root view of item_search_history must be a SuperTextView or this cast fails.
        SuperTextView superText = (SuperTextView) LayoutInflater.from(activity.activity).inflate(R.layout.item_search_history, null);
        superText.setText(s);
        return superText;
    }
}
