/*
 * Collects type 3 interface items into HomeFragment.autoTextItems, then has the fragment set up
 * its auto text from them; items of other types are dropped.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class HomeIFaceSubscriber extends MyProgressSubscriber<List<HomeBean.IFaceBean>> {
    final HomeFragment fragment;

    HomeIFaceSubscriber(HomeFragment homeFragment, Context context) {
        super(context);
        fragment = homeFragment;
    }

    @Override
    public void onSuccess(List<HomeBean.IFaceBean> iFaceBeanList) {
        if (iFaceBeanList != null) {
            int size = iFaceBeanList.size();
            for (int i = 0; i < size; i++) {
                HomeBean.IFaceBean bean = iFaceBeanList.get(i);
                switch (bean.getIFType()) {
                    case 3:
                        // The list is appended to, not replaced, so a second load adds the items
                        // again.
                        fragment.autoTextItems.add(bean);
                        break;

                }
            }
            // Called for any non-null response, even when no type 3 item was found.
            fragment.setupAutoText();
        }
    }

    @Override
    public void onError(ApiException e) {
    }
}
