package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.PackageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Flattens a page of packages into its reds list.
 */
class PackageRedsMapper implements Function<PackageBean, ObservableSource<List<PackageBean.RedsBean>>> {


    final PackageActivity activity;

    final int type;

    PackageRedsMapper(PackageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public ObservableSource<List<PackageBean.RedsBean>> apply(PackageBean packageBean) throws Exception {
        // Only a type other than 1 moves offset forward, so a type 1 load leaves the paging cursor
        // as it was.
        if (type != 1) {
            activity.offset = packageBean.getLastID();
        }
        return Observable.fromArray(packageBean.getReds());
    }
}
