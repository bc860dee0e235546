/*
 * Shows advisers as a strip of cells, each a quarter of the parent's width, with avatar and name,
 * and reports taps through a package-private listener interface. onCreateViewHolder inflates
 * item_puber and keeps the Context there, which binding later uses to load images.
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
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class PuberHorAdapter extends BaseQuickAdapter
{
    public PuberHorAdapter(List data)
    {
        super(data);
    }

    private Context context;
    private OnItemClickListener itemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertPuber(helper, (PuberData) item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_puber, parent, false);
        // A 400 px wide parent gives 100 px cells, so four fit across.
        view.getLayoutParams().width = parent.getWidth() / 4;
        return new BaseViewHolder(view);
    }

    protected void convertPuber(BaseViewHolder helper, PuberData entity)
    {
        // The listener is attached only if it was set before this bind, and the position is read
        // when the tap happens.
        if (itemClickListener != null)
            helper.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, helper.getLayoutPosition()));
        helper.setText(R.id.tv_name, entity.tUser.uName);
        ImageLoader.loadCircleImage(context, entity.tUser.headImg, helper.getView(R.id.iv_teacher));
    }

    /**
     * The setter is package-private, so only classes in this package can register a listener.
     */
    void setItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    interface OnItemClickListener
    {
        void onItemClick(View view, int itemPosition);
    }
}
