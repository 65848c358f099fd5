/*
 * Works as an RxJava function from one PackageLogBean reply to an ObservableSource of its detail
 * list, for use in operators such as flatMap. Along the way it fills the package log header views
 * from the reply and the activity's fields.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.bean.PackageLogBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

class PackageLogMapper implements io.reactivex.functions.Function<PackageLogBean, io.reactivex.ObservableSource<List<PackageLogBean.DetailsBean>>> {
  final PackageLogActivity activity;
  /**
   * A mode of 1 leaves the activity's offset untouched, and any other mode moves it to the reply's
   * last id.
   */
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
      activity.offset = packageLogBean.getLastID();
    }
    PackageLogBean.RedInfosBean redInfos = packageLogBean.getRedInfos();
    int totalnums = redInfos.getTotalnums();
    int leftnums = redInfos.getLeftnums();
    activity.usernameView.setText("UID:" + activity.uid);
    // The income box is shown only when redMoney is non-empty; otherwise its visibility stays as
    // it was.
    if (!TextUtils.isEmpty(activity.redMoney)) {
      activity.incomeBox.setVisibility(View.VISIBLE);
      activity.incomeView.setText(activity.redMoney);
    }
    // Shows claimed over total for both count and money, for example 7/10 and 3.5/5.
    activity.robbedNumView.setText(
        "领取" + (totalnums - leftnums) + "/" + totalnums + "个，共" + java.math.BigDecimal.valueOf(redInfos
            .getTotalmoney()).subtract(java.math.BigDecimal.valueOf(redInfos.getLeftmoney())) + "/" + redInfos
            .getTotalmoney() + "元");
    GlideImageLoader2.glideHead(activity.context, activity.header, activity.avatarView);
    // fromArray given a single List emits that list as one item, so downstream receives the whole
    // detail list at once rather than one entry per item.
    return io.reactivex.Observable.fromArray(packageLogBean.getDetails());
  }
}
