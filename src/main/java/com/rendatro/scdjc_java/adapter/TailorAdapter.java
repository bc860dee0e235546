/*
 * Binds PuberData into item_tailor rows with the avatar and name from tUser, the custom price, and
 * a clickable avatar and buy button. A mode fixed at construction picks what tv_type shows.
 */
package com.rendatro.scdjc_java.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class TailorAdapter extends BaseQuickAdapter<PuberData, BaseViewHolder> {
    /**
     * Set once in the constructor. Mode 1 blanks tv_type, 2 shows aFans after 人气值:, and 3 shows
     * customNum after 购买量:.
     */
    private int mode;

    public TailorAdapter(int mode, List<PuberData> data) {
        super(R.layout.item_tailor, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PuberData item) {
        bindPuberData(helper, item);
    }

    protected void bindPuberData(BaseViewHolder helper, PuberData item) {
        // tUser must be non-null, since both the avatar and the name are read from it.
        ImageLoader.loadCircleImage(mContext, item.tUser.headImg, helper.getView(R.id.iv_puber));
        helper.setText(R.id.tv_name, item.tUser.uName)
                .setText(R.id.tv_point, item.unitCustomPrice)
                .addOnClickListener(R.id.iv_puber)
                .addOnClickListener(R.id.btn_buy);

        // mode 决定 tv_type 显示的内容
        switch (mode) {
            // A mode other than 1, 2 or 3 leaves tv_type untouched, so a recycled row keeps
            // whatever text it last had.
            case 1:
                helper.setText(R.id.tv_type, "");
                break;
            case 2:
                helper.setText(R.id.tv_type, "人气值:" + item.aFans);
                break;
            case 3:
                helper.setText(R.id.tv_type, "购买量:" + item.customNum);
                break;
        }
    }
}
