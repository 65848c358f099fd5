/*
 * Fills Vip1Fragment's membership screen from a Vip1Bean reply: the UID line, the head image whose
 * path is stored in SharedPref, the current plan with its expiry, and prices for three plans. The
 * current plan also sets fragment.vipType and gives one of vip1, vip2 or vip3 the selected
 * background, while the other two get the unselected one. Original prices are drawn struck through
 * next to the actual ones. The benefit list is shown through a VipAdapter, with view_head_vip as
 * its header.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.VipAdapter;
import com.valtevio.helpcat.bean.Vip1Bean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

import cn.droidlover.xdroidmvp.cache.SharedPref;

class Vip1InfoSubscriber extends MyProgressSubscriber<Vip1Bean> {
    final Vip1Fragment fragment;

    Vip1InfoSubscriber(Vip1Fragment vip1Fragment, Context context) {
        super(context);
        fragment = vip1Fragment;
    }

    @Override
    public void onSuccess(Vip1Bean vip1Bean) {
        // The UID text comes from the fragment, not from the reply.
        fragment.id.setText("UID:" + fragment.getUID());
        String headpath = SharedPref.getInstance(fragment.d).getHeadImg();
        GlideImageLoader2.glideHead(fragment.d, headpath, fragment.head);
        int vipType = vip1Bean.getVipType();//1-月会员 2-季会员 3-年会员
        // A vipType outside 1 to 3 matches no case, so the date text, fragment.vipType and the
        // three backgrounds keep what they already held.
        switch (vipType) {
            case 1: //月会员
                fragment.date.setText("月会员(到期时间：" + vip1Bean.getVipTime() + ")");
                fragment.vipType = 1;
                fragment.vip1.setBackgroundResource(R.drawable.bg_vip_select);
                fragment.vip2.setBackgroundResource(R.drawable.bg_vip_noselect);
                fragment.vip3.setBackgroundResource(R.drawable.bg_vip_noselect);
                break;
            case 2://季会员
                fragment.date.setText("季会员(到期时间：" + vip1Bean.getVipTime() + ")");
                fragment.vipType = 2;
                fragment.vip1.setBackgroundResource(R.drawable.bg_vip_noselect);
                fragment.vip2.setBackgroundResource(R.drawable.bg_vip_select);
                fragment.vip3.setBackgroundResource(R.drawable.bg_vip_noselect);
                break;
            case 3://年会员
                fragment.date.setText("年会员(到期时间：" + vip1Bean.getVipTime() + ")");
                fragment.vipType = 3;
                fragment.vip1.setBackgroundResource(R.drawable.bg_vip_noselect);
                fragment.vip2.setBackgroundResource(R.drawable.bg_vip_noselect);
                fragment.vip3.setBackgroundResource(R.drawable.bg_vip_select);
                break;
        }

        // Index 0, 1 and 2 of getFactMoney and getMoney feed price1/oprice1, price2/oprice2 and
        // price3/oprice3 in that order, so each list needs at least three entries. Actual prices
        // get no unit suffix, while original prices get 元.
        fragment.price1.setText("" + String.valueOf(vip1Bean.getFactMoney().get(0)));
        fragment.price2.setText("" + String.valueOf(vip1Bean.getFactMoney().get(1)));
        fragment.price3.setText("" + String.valueOf(vip1Bean.getFactMoney().get(2)));
        fragment.oprice1.setText(String.valueOf(vip1Bean.getMoney().get(0)) + "元");
        fragment.oprice2.setText(String.valueOf(vip1Bean.getMoney().get(1)) + "元");
        fragment.oprice3.setText(String.valueOf(vip1Bean.getMoney().get(2)) + "元");
        // setFlags replaces the whole flag set, so anti-aliasing is listed again with
        // strike-through. Passing STRIKE_THRU_TEXT_FLAG alone would turn anti-aliasing off.
        fragment.oprice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        fragment.oprice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        fragment.oprice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        fragment.hint.setText(vip1Bean.getTip());
        // Each adapter item is one List<String> from getQYDetails. A new adapter is built and set
        // on every successful reply.
        BaseQuickAdapter<List<String>, BaseViewHolder> adapter = new VipAdapter(vip1Bean.getQYDetails());
        fragment.rv.verticalLayoutManager(fragment.d);
        fragment.rv.setAdapter(adapter);
        // Inflating with a null parent drops the root element's layout_ attributes from
        // view_head_vip.
        View view = LayoutInflater.from(fragment.d).inflate(R.layout.view_head_vip, null);
        adapter.addHeaderView(view);
    }
}
