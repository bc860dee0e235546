/*
 * Binds each RealData into an item_real row: a circular avatar, the name, time and rise rate, and
 * a coloured sentence built as HTML from the alert's fields. Four child views are registered for
 * click events.
 */
package com.rendatro.scdjc_java.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class RealTimeAdapter extends BaseQuickAdapter<RealData, BaseViewHolder> {

    public RealTimeAdapter(List<RealData> data) {
        super(R.layout.item_real, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealData item) {
        bindRealData(helper, item);
    }

    protected void bindRealData(BaseViewHolder helper, RealData item) {
        ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_teacher));
        // The sentence joins the time, the type followed by 直播 in one colour, the stock name and
        // code wrapped in $...$ in a second colour, and riseModel in a third. Html.fromHtml turns
        // the font tags into coloured spans.
        String contentStr = "在 " + item.time + "<font color = \"#FBA702\">" + item.type + "直播</font>中提示的<font color = \"#3F51B5\">$" + item.stockName +
                "(" + item.stockCode + ")$</font><font color = \"#ea4742\">" + item.riseModel + "</font>";
        // Clicks on these registered views go to the base adapter's child click listener, so the
        // host tells them apart by view id.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_time, item.time)
                .setText(R.id.tv_zhangfu, item.riseRate)
                .setText(R.id.tv_content, Html.fromHtml(contentStr))
                .addOnClickListener(R.id.iv_teacher)
                .addOnClickListener(R.id.tv_question)
                .addOnClickListener(R.id.tv_enter_feed)
                .addOnClickListener(R.id.tv_content);
    }
}
