/*
 * Shows past subscription records, one row each, with the adviser's avatar and name, the period,
 * when and how the subscription was bought, and its cost. Tapping a row opens that adviser's page.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.SubscribeData;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.module.PuberActivity;

import java.util.List;

public class HistorySubscribeAdapter extends BaseQuickAdapter
{
    public HistorySubscribeAdapter(List data)
    {
        super(R.layout.item_history_subscribe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertSubscribe(helper, (SubscribeData) item);
    }

    protected void convertSubscribe(BaseViewHolder helper, final SubscribeData item)
    {
        ImageLoader.loadCircleImage(mContext, item.uImg, helper.getView(R.id.iv_photo));
        // The last field joins the day count and the points spent, so day 30 and spendMoney 300
        // give "30天/300积分".
        helper.setText(R.id.tv_name, item.uName)
                .setText(R.id.tv_start_time, item.startTime)
                .setText(R.id.tv_end_time, item.endTime)
                .setText(R.id.tv_subscribe_time, item.creTime)
                .setText(R.id.tv_subscribe_way, item.typeName)
                .setText(R.id.tv_point, item.day + "天/" + item.spendMoney + "积分");
        // The listener is set again on every bind, so a recycled row opens the adviser of the item
        // it now shows. It passes subAdviser as puber_id and uName as puber_name.
        helper.itemView.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, PuberActivity.class);
            intent.putExtra("puber_id", item.subAdviser);
            intent.putExtra("puber_name", item.uName);
            mContext.startActivity(intent);
        });
    }
}
