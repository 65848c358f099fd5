package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.bean.PackageLogBean;
import com.valtevio.helpcat.utils.GlideUtils;

import java.util.List;

/**
 * Maps one page of package log results to its detail list and refreshes the header views on the
 * activity as a side effect.
 */
class PackageLogMapper implements io.reactivex.functions.Function<PackageLogBean, io.reactivex.ObservableSource<List<PackageLogBean.DetailsBean>>> {
  final PackageLogActivity activity;
  final int mode;

  PackageLogMapper(PackageLogActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public io.reactivex.ObservableSource<List<PackageLogBean.DetailsBean>> apply(PackageLogBean packageLogBean)
      throws Exception {
    // 刷新页面信息
    if (mode != 1) {
      activity.lastId = packageLogBean.getLastID();
    }
    PackageLogBean.RedInfosBean redInfos = packageLogBean.getRedInfos();
    int totalnums = redInfos.getTotalnums();
    int leftnums = redInfos.getLeftnums();
    activity.uidView.setText("UID:" + activity.uid);
    if (!TextUtils.isEmpty(activity.name)) {
      activity.nameLayout.setVisibility(View.VISIBLE);
      activity.nameView.setText(activity.name);
    }
    // Shows left over total for both count and money, for example 3/10 and 1.5/5.
    activity.moneyView.setText(
        "领取" + leftnums + "/" + totalnums + "个，共" + redInfos.getLeftmoney() + "/" + redInfos
            .getTotalmoney() + "元");
    GlideUtils.glideHead(activity.context, activity.headUrl, activity.headView);
    // Emits the whole details list as a single item, not one item per entry.
    return io.reactivex.Observable.fromArray(packageLogBean.getDetails());
  }
}
