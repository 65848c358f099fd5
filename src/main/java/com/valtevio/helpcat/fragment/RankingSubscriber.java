/*
 * Fills the ranking screen from a RankingBean. It sets the rule text and the activity time range,
 * and gives each ranked user a rank index and a payout. It shows the current user's own rank and
 * payout and the invite summary, and sets a new RankingAdapter on the list. A null bean leaves the
 * screen unchanged.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.valtevio.helpcat.adapter.RankingAdapter;
import com.valtevio.helpcat.bean.RankingBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

class RankingSubscriber extends MyProgressSubscriber<RankingBean> {
    final RankingFragment fragment;

    RankingSubscriber(RankingFragment rankingFragment, Context context) {
        super(context);
        this.fragment = rankingFragment;
    }

    @Override
    public void onSuccess(RankingBean rankingBean) {
        if (rankingBean != null) {
            fragment.ruleHtml = rankingBean.getRemark();
            // The time line is written only when both begin and end are non-empty; otherwise the
            // earlier text stays.
            if (!TextUtils.isEmpty(rankingBean.getBeginTime()) && !TextUtils.isEmpty(rankingBean.getEndTime())) {
                fragment.time.setText("(活动时间：" + rankingBean.getBeginTime() + "到" + rankingBean.getEndTime() + ")");
            }
            List<RankingBean.RankUBean> rankUBeans = rankingBean.getRankU();
            RankingBean.RankUBean myInvate = rankingBean.getMyInvate();
            if (rankUBeans != null) {
                for (int i = 0; i < rankUBeans.size(); i++) {
                    RankingBean.RankUBean rankUser = rankingBean.getRankU().get(i);
                    // The rank is 0-based, and the display adds 1, so index 0 is shown as first
                    // place.
                    rankUser.setRanking(i);
                    // The payout is invite count times rate, raised to the fixed amount for that
                    // position when it is lower. For example, 3 invites at rate 5 give 15, and a
                    // floor of 20 makes it 20.
                    int money = rankUser.getNums() * rankingBean.getRankRate();
                    // Positions past the end of RankMoney get no money set and skip the own-rank
                    // check as well.
                    if (i >= rankingBean.getRankMoney().size()) continue;
                    //比较提成
                    if (money < rankingBean.getRankMoney().get(i)) {
                        money = rankingBean.getRankMoney().get(i);
                        rankUser.setMoney("" + money);
                    } else {
                        rankUser.setMoney("" + money);
                    }
                    //获取到自己，显示自己的信息
                    if (Integer.parseInt(fragment.getUID()) == rankUser.getUID()) {
                        fragment.money.setText("" + money);
                        fragment.ranking.setText("第" + (i + 1) + "名");
                    }
                }
                // Sits inside the rank-list branch, so the invite summary updates only when RankU
                // is non-null.
                if (myInvate != null) {
                    GlideImageLoader2.glideHead(fragment.context, myInvate.getHeader(), fragment.head);
                    fragment.wxname.setText(myInvate.getNickName());
                    fragment.inviteNum.setText("" + myInvate.getNums());
                }
            }
            // Builds a new adapter on every success, even when rankUBeans is null.
            RankingAdapter adapter = new RankingAdapter(rankUBeans, rankingBean.getRankMoney(), rankingBean.getRankRate());
            fragment.rv.verticalLayoutManager(fragment.context);
            fragment.rv.setAdapter(adapter);
        }
    }
}
