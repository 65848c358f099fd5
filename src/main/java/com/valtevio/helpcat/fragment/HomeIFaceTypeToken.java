/*
 * Gson type token capturing List<HomeBean.IFaceBean>, so the generic element type survives for
 * deserializing HomeFragment's interface list.
 */
package com.valtevio.helpcat.fragment;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.HomeBean;

import java.util.List;

class HomeIFaceTypeToken extends TypeToken<List<HomeBean.IFaceBean>> {
    final HomeFragment fragment;

    HomeIFaceTypeToken(HomeFragment homeFragment) {
        fragment = homeFragment;
    }
}
