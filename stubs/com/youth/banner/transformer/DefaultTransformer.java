// A small working replacement of youth Banner 1.4 (com.youth.banner): the default page change, i.e. ViewPager's own
// slide with no extra transform.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
