/*
 * Binds RealData into half-width item_real_hor cards for a horizontal list. A tap on a whole card
 * is forwarded to a PuberHorAdapter.OnItemClickListener along with the card's layout position. The
 * listener must be set before items are bound, because bindRealData attaches it only when one is
 * present.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.RealData;

import java.util.List;

public class RealTimeHorAdapter extends BaseQuickAdapter<RealData, BaseViewHolder> {

    private Context context;
    private PuberHorAdapter.OnItemClickListener clickListener;

    /**
     * No layout id is passed to the base class, which is why onCreateViewHolder is overridden to
     * inflate the card itself.
     */
    public RealTimeHorAdapter(List<RealData> data)
    {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealData item) {
        bindRealData(helper, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_real_hor, parent, false);
         // Each card takes half the parent's current width, so two cards fill the row. A parent
         // that has not been measured yet reports width 0.
         view.getLayoutParams().width = parent.getWidth() / 2;
        return new BaseViewHolder(view);
    }

    protected void bindRealData(BaseViewHolder helper, RealData item) {
        // The listener is read at bind time, so one set later only applies to cards bound after
        // that.
        if (clickListener != null)
            helper.itemView.setOnClickListener((View v) -> clickListener.onItemClick(v, helper.getLayoutPosition()));

        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_feed_type, item.type)
                .setText(R.id.tv_stock_name, item.stockName)
                .setText(R.id.tv_notice_time, item.time)
                .setText(R.id.tv_notice_type, item.riseModel)
                .setText(R.id.tv_zhangfu, item.riseRate);
    }

    /**
     * This is package-private. RealTimePagerAdapter uses it to open PuberActivity for the tapped
     * card.
     */
    void setOnItemClickListener(PuberHorAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
