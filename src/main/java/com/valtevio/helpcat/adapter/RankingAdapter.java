/*
 * Binds ranking rows with avatar, nickname and count. Indices 0 to 2 show medal images, and later
 * ones show their rank number. Entries whose index is below the reward list's size show their
 * money value, and the rest show count times the multiplier.
 */
package com.valtevio.helpcat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.RankingBean;
import com.valtevio.helpcat.utils.GlideImageLoader2;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingBean.RankUBean, BaseViewHolder> {
    /**
     * Only the size of this list is read; it sets how many top ranks show money. A null list makes
     * convert throw.
     */
    private List<Integer> rewardThresholds;
    /**
     * Each count is multiplied by this in the non-reward column.
     */
    private int multiplier;

    public RankingAdapter(@Nullable List<RankingBean.RankUBean> data, List<Integer> rewardThresholds, int multiplier) {
        super(R.layout.item_ranking, data);
        this.rewardThresholds = rewardThresholds;
        this.multiplier = multiplier;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean.RankUBean item) {
        int position = helper.getLayoutPosition();

        int ranking = item.getRanking();
        // The medal image is the default. The branch below swaps it for a text rank when the
        // ranking is 3 or more.
        helper.setGone(R.id.iv, true);
        helper.setGone(R.id.tv_pm, false);
        switch (ranking) {
            case 0:
                helper.setImageResource(R.id.iv, R.drawable.ranking_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv, R.drawable.ranking_2);
                break;
            case 2:
                helper.setImageResource(R.id.iv, R.drawable.ranking_3);
                break;
            default:
                helper.setGone(R.id.iv, false);
                helper.setGone(R.id.tv_pm, true);
                // The index is zero-based, so ranking 5 shows "6".
                helper.setText(R.id.tv_pm, ranking + 1 + "");
                break;
        }

        // With 3 thresholds and a multiplier of 10, ranking 4 with 7 counts shows 70 in money2.
        // Ranking 1 shows getMoney() instead.
        if (ranking < rewardThresholds.size()) {
            helper.setGone(R.id.money, true);
            helper.setGone(R.id.text1, true);

            helper.setGone(R.id.money2, false);
            helper.setGone(R.id.text2, false);


            helper.setText(R.id.money, item.getMoney());
        } else {
            helper.setText(R.id.money2, (item.getNums() * multiplier) + "");
            helper.setGone(R.id.money, false);
            helper.setGone(R.id.text1, false);

            helper.setGone(R.id.money2, true);
            helper.setGone(R.id.text2, true);
        }

        GlideImageLoader2.glideHead(mContext, item.getHeader(), (ImageView) helper.getView(R.id.head));

        helper.setText(R.id.name, item.getNickName())
                .setText(R.id.num, item.getNums() + "");

    }
}
