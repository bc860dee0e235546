/*
 * Binds StrategyData into item_strategy cards: a circular avatar, a rounded cover image, the
 * author, a friendly time, title, type, intro and cost. It adds an optional gift line and a buy
 * button whose label depends on whether the strategy has been bought.
 */
package com.rendatro.scdjc_java.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class StrategyAdapter extends BaseQuickAdapter<StrategyData, BaseViewHolder> {

    public StrategyAdapter(List<StrategyData> data) {
        super(R.layout.item_strategy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyData item) {
        bindStrategyData(helper, item);
    }

    protected void bindStrategyData(BaseViewHolder helper, StrategyData item) {
        ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_teacher));
        ImageLoader.loadRoundedImage(mContext, item.files, helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_name, item.authorName)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_type, item.typeName)
                .setText(R.id.tv_content, item.articleIntro)
                .setText(R.id.tv_point, item.costMoney)
                .addOnClickListener(R.id.iv_teacher)
                .addOnClickListener(R.id.btn_buy);
        // A giveDay of "" or "0" hides tv_song. Any other value, such as "7", shows 赠7天订阅时长.
        // giveDay must be non-null, since isEmpty is called on it.
        if (item.giveDay.isEmpty() || item.giveDay.equals("0")) {
            helper.setGone(R.id.tv_song, false);
        }
        else {
            helper.setGone(R.id.tv_song, true);
            helper.setText(R.id.tv_song, "赠" + item.giveDay + "天订阅时长");
        }
        // An isSell of 1 labels the button 查看. Any other value, 0 included, labels it 购买. Both
        // labels use the same btn_buy child click.
        if (item.isSell == 1)
            helper.setText(R.id.btn_buy, "查看");
        else
            helper.setText(R.id.btn_buy, "购买");
    }
}
