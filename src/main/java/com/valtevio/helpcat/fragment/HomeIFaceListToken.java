/*
 * Gson type token that keeps the generic type List<HomeBean.IFaceBean>, so a JSON array can be
 * parsed into that list.
 */
package com.valtevio.helpcat.fragment;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.HomeBean;

import java.util.List;

class HomeIFaceListToken extends TypeToken<List<HomeBean.IFaceBean>> {
    final MyFragment fragment;

    HomeIFaceListToken(MyFragment fragment) {
        this.fragment = fragment;
    }
}
