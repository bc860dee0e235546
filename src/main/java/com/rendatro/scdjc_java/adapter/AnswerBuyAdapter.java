/*
 * Binds AnswerData to an item_answer_buy row and always shows the avatar, name, friendly time,
 * question and answer. It makes no sold check and registers no click targets, so every row shows
 * its full answer.
 */
package com.rendatro.scdjc_java.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class AnswerBuyAdapter extends BaseQuickAdapter<AnswerData, BaseViewHolder> {

    public AnswerBuyAdapter(List<AnswerData> data) {
        super(R.layout.item_answer_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerData item) {
        // The avatar goes into iv_answer here, while AnswerAdapter uses iv_puber for the same
        // field.
        ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_answer));
        helper.setText(R.id.tv_answer_name, item.uName)
                .setText(R.id.tv_question_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_question, item.question)
                .setText(R.id.tv_answer, item.answers);
    }
}
