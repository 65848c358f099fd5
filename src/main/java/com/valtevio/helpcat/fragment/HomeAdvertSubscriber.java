/*
 * Sorts the interface items returned for MyFragment by type. Type 3 items go into the fragment's
 * faces list, a type 4 item supplies the advert image and its click handler, and other types are
 * ignored.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.HomeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class HomeAdvertSubscriber extends MyProgressSubscriber<List<HomeBean.IFaceBean>> {
    final MyFragment fragment;

    HomeAdvertSubscriber(MyFragment myFragment, Context context) {
        super(context);
        fragment = myFragment;
    }

    @Override
    public void onSuccess(List<HomeBean.IFaceBean> iFaceBeanList) {
        if (iFaceBeanList != null) {
            int size = iFaceBeanList.size();
            for (int i = 0; i < size; i++) {
                HomeBean.IFaceBean bean = iFaceBeanList.get(i);
                switch (bean.getIFType()) {
                    case 3:
                        // faces is appended to without clearing, so repeated loads accumulate
                        // items.
                        fragment.faces.add(bean);
                        break;

                    case 4:
                        // If several type 4 items arrive, each overwrites the image and listener,
                        // so the last one wins.
                        GlideImageLoader2.glide(fragment.getActivity(), bean.getImgSrc(), fragment.ivAdvert);
                        fragment.ivAdvert.setOnClickListener(new HomeItemClickListener2(this, bean));
                        break;
                }
            }

        }
    }

    @Override
    public void onError(ApiException e) {
    }
}
