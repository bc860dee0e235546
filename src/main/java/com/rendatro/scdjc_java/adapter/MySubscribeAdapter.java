/*
 * Shows the user's current subscriptions with the adviser's avatar, name and expiry time; tapping
 * a row opens that adviser's page.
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

public class MySubscribeAdapter extends BaseQuickAdapter
{
    public MySubscribeAdapter(List data)
    {
        super(R.layout.item_my_subscribe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertSubscribe(helper, (SubscribeData) item);
    }

    protected void convertSubscribe(BaseViewHolder helper, final SubscribeData item)
    {
        ImageLoader.loadCircleImage(mContext, item.uImg, helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.uName)
                .setText(R.id.tv_time, "到期时间： " + item.endTime);
        // The listener is set on every bind so a recycled row opens the adviser it now shows. It
        // sends subAdviser as puber_id and uName as puber_name, the same extras the history list
        // sends.
        helper.itemView.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, PuberActivity.class);
            intent.putExtra("puber_id", item.subAdviser);
            intent.putExtra("puber_name", item.uName);
            mContext.startActivity(intent);
        });
    }
}
