/*
 * Fills Vip2Fragment from a Vip2Bean: the user id, the cached head image, the expiry line, the
 * amount, the tip and two detail lines.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.Vip2Bean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

/**
 * 会员信息订阅者
 */
class Vip2Subscriber extends MyProgressSubscriber<Vip2Bean> {
    final Vip2Fragment fragment;

    Vip2Subscriber(Vip2Fragment vip2Fragment, Context context) {
        super(context);
        this.fragment = vip2Fragment;
    }

    @Override
    public void onSuccess(Vip2Bean vip2Bean) {
        fragment.id.setText("UID:" + fragment.getUID());
        // The head image comes from the SharedPref cache, not from the response.
        String header = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(fragment.context).getHeadImg();
        GlideImageLoader2.glideHead(fragment.context, header, fragment.head);
        // The expiry line is written only for VipType 1; other types leave the existing text.
        if (vip2Bean.getVipType() == 1) {
            fragment.date.setText("接单会员(到期时间：" + vip2Bean.getVipTime() + ")");
        }
        fragment.money.setText("" + vip2Bean.getMoney());
        fragment.hint.setText(vip2Bean.getTip());
        // Reads items 0 and 1 directly. A list with fewer than two entries throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        fragment.text1.setText(vip2Bean.getQYDetails().get(0));
        fragment.text2.setText(vip2Bean.getQYDetails().get(1));
    }
}
