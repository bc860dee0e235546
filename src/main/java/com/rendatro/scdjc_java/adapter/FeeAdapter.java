/*
 * Binds FeeData to item_fee rows and labels each entry a recharge or a spend by the sign of
 * costMoney, along with its name and friendly time.
 */
package com.rendatro.scdjc_java.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.FeeData;
import com.rendatro.scdjc_java.util.CommonUtils;

import java.util.List;

public class FeeAdapter extends BaseQuickAdapter<FeeData, BaseViewHolder> {
    public FeeAdapter(List<FeeData> data) {
        super(R.layout.item_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeData item) {
        // costMoney must parse as a float or parseFloat throws. "50" is above zero and shows
        // "[充值]" (recharge) with "+50". "-20" or "0" shows "[消费]" (spend) with the text unchanged.
        if (Float.parseFloat(item.costMoney) > 0) {
            helper.setText(R.id.tv_type, "[充值]")
                    .setText(R.id.tv_content, item.costName)
                    .setText(R.id.tv_cost, String.format("+" + item.costMoney));
        } else {
            helper.setText(R.id.tv_type, "[消费]")
                    .setText(R.id.tv_content, item.costName)
                    .setText(R.id.tv_cost, item.costMoney);
        }
        helper.setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.consumerTime));
    }
}
