/*
 * Binds StrategyData into compact item_strategy_hor cards: an avatar, the author, type and price,
 * an optional gift line, an intro that is hidden when empty, and a 查看/购买 button registered for
 * child clicks.
 */
package com.rendatro.scdjc_java.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class StrategyHorAdapter extends BaseQuickAdapter<StrategyData, BaseViewHolder> {

    public StrategyHorAdapter(List<StrategyData> data) {
        super(R.layout.item_strategy_hor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyData item) {
        bindStrategyData(helper, item);
    }

    protected void bindStrategyData(BaseViewHolder helper, StrategyData item) {
        ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_teacher));
        helper.setText(R.id.tv_name, item.authorName)
                .setText(R.id.tv_strategy, item.typeName)
                .setText(R.id.tv_price, item.costMoney)
                .setText(R.id.tv_song, item.giveDay.isEmpty() || item.giveDay.equals("0") ? "" :
                        "赠" + item.giveDay + "天订阅时长")
                .addOnClickListener(R.id.btn_type);
        if (item.isSell == 1)
            helper.setText(R.id.btn_type, "查看");
        else
            helper.setText(R.id.btn_type, "购买");

        // In this helper setVisible(id, false) makes the view invisible, so tv_intro keeps its
        // space and its old text stays set but hidden.
        if (item.articleIntro.isEmpty())
            helper.setVisible(R.id.tv_intro, false);
        else
            helper.setText(R.id.tv_intro, item.articleIntro).setVisible(R.id.tv_intro, true);
    }
}
