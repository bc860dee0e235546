/*
 * Binds each AnswerData to an item_answer row: avatar, friendly time, the question with a "问："
 * (Q:) prefix and the asker's name. Taps on the avatar and on the buy button are reported as child
 * clicks. The isSell flag decides whether the row shows the answer text or a buy button priced in
 * points.
 */
package com.rendatro.scdjc_java.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerData, BaseViewHolder> {

    public AnswerAdapter(List<AnswerData> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerData item) {
        ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_puber));
        helper.setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_content, "问：" + item.question)
                .setText(R.id.tv_name, item.uName)
                .addOnClickListener(R.id.iv_puber)
                .addOnClickListener(R.id.tv_buy);
        // Only the exact string "1" counts as bought: the answer is shown with a "答：" (A:) prefix
        // and the buy button is removed. Any other value shows a button such as "5积分查看" for
        // costPrice 5. Both branches set both views because a recycled row may still carry the
        // other state.
        if (item.isSell.equals("1")) {
            helper.setGone(R.id.tv_buy, false)
                    .setGone(R.id.tv_answer, true)
                    .setText(R.id.tv_answer, "答：" + item.answers);
        } else {
            helper.setText(R.id.tv_buy, item.costPrice + "积分查看")
                    .setGone(R.id.tv_buy, true)
                    .setGone(R.id.tv_answer, false);
        }
    }
}
