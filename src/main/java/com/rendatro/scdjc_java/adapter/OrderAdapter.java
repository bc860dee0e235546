/*
 * Lays out subscription plans as fixed-width cells, three across the parent, highlights one
 * selected cell and reports taps through its own listener interface. onCreateViewHolder inflates
 * the item view and also stores the Context that binding later reads. The selection and the
 * listener are plain fields read only during binding, so a change shows only when a row is next
 * bound.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.PuberData;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter
{
    public OrderAdapter(List data)
    {
        // No layout id is passed because onCreateViewHolder below inflates item_order itself.
        super(data);
    }

    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Starts at 0, so the first plan is highlighted until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertSubInfo(helper, (PuberData.SubInfo) item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        // Each cell takes a third of the parent's current width, so a 900 px parent gives 300 px
        // cells.
        view.getLayoutParams().width = parent.getWidth() / 3;
        return new BaseViewHolder(view);
    }

    protected void convertSubInfo(BaseViewHolder helper, PuberData.SubInfo entity)
    {
        // The listener is attached only if it was set before this bind. It reads the position at
        // click time, so a moved row reports its current index.
        if (itemClickListener != null)
            helper.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, helper.getLayoutPosition()));
        if (selectedPosition == helper.getLayoutPosition())
        {
            helper.setBackgroundRes(R.id.layout_order, R.drawable.ic_sub_bg);
            helper.setTextColor(R.id.tv_point, context.getResources().getColor(R.color.order_point_choose));
            helper.setTextColor(R.id.tv_price, context.getResources().getColor(R.color.order_price_choose));
            helper.setTextColor(R.id.tv_time, context.getResources().getColor(R.color.order_time_choose));
        } else
        {
            helper.setBackgroundRes(R.id.layout_order, R.drawable.ic_sub_bg_normal);
            helper.setTextColor(R.id.tv_point, context.getResources().getColor(R.color.order_point_normal));
            helper.setTextColor(R.id.tv_price, context.getResources().getColor(R.color.order_price_normal));
            helper.setTextColor(R.id.tv_time, context.getResources().getColor(R.color.order_time_normal));
        }
        helper.setText(R.id.tv_time, "订阅" + entity.day + "天").setText(R.id.tv_price, entity.price + "");
    }

    /**
     * Only stores the index and refreshes nothing, so the highlight moves only after the caller
     * has the rows rebound, for example by notifying the adapter.
     */
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    public void setItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int itemPosition);
    }
}
