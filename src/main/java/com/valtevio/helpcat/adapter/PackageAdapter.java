/*
 * Binds red-packet entries to cards with sender UID, avatar, title, remaining count and average
 * price. Each card is reset to the closed-packet icon, left triangle and reward background. The
 * price is formatted with MoneyFormat.toMoney, giving "红包均价￥X元" (average price X yuan).
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.PackageBean;

import java.util.List;

public class PackageAdapter extends BaseQuickAdapter<PackageBean.RedsBean, TMBaseViewHolder> {
    int index = 0;

    public PackageAdapter(@Nullable List<PackageBean.RedsBean> data) {
        super(R.layout.item_package, data);
    }

    @Override
    protected void convert(TMBaseViewHolder helper, PackageBean.RedsBean item) {
        ImageView packageIcon = helper.getView(R.id.packageIcon);
        ImageView packageTriangle = helper.getView(R.id.packageTriangle);
        LinearLayout packageBackground = helper.getView(R.id.packageBackground);
        // These drawables are set on every bind, so a recycled card always starts in the closed
        // look.
        packageIcon.setImageResource(R.drawable.package_close);
        packageTriangle.setImageResource(R.drawable.left_triangle);
        packageBackground.setBackgroundResource(R.drawable.background_reward_top);

        // The remaining count reads "剩余N个" (N left). Appending "" turns the numeric UID into text.
        helper.setText(R.id.username, item.getUID() + "")
                .setText(R.id.packageText, item.getTitle()).setText(R.id.num, "剩余" + item.getLeftNums() +"个")
                .setText(R.id.packageStatus, "红包均价￥" + cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(item.getUnitPrice()) +"元");
        // The avatar is loaded from the header URL through TMBaseViewHolder.
        helper.setImageUrlOriginal(mContext, R.id.userAvatar, item.getHeader());
    }
}
