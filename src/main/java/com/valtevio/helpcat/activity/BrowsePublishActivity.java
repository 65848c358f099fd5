/*
 * Screen that only inflates activity_browse_publish; initData does nothing, so all of its content
 * comes from the layout.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;

public class BrowsePublishActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
