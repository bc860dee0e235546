/*
 * Shows recharge amounts as chips a quarter of the screen wide, highlights the chip at
 * selectedPosition and turns amount strings into display labels. A tap on a chip goes to an
 * ItemClickListener with its layout position. The adapter never changes selectedPosition on a tap,
 * so moving the highlight needs a setSelectedPosition call followed by a refresh.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;

import java.util.List;

public class RechargeFeeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private ItemClickListener clickListener;
    /**
     * Starts at 0, so the first chip is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public RechargeFeeAdapter(List<String> data){
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindFee(helper, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_charge, parent, false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width is a quarter of the display width, not of the parent, so four chips span the
        // screen.
        view.getLayoutParams().width = wm.getDefaultDisplay().getWidth() / 4;
        return new BaseViewHolder(view);
    }

    protected void bindFee(BaseViewHolder helper, String item){
        // The listener sits on tv_fee only and is read at bind time.
        if (clickListener != null)
            helper.getView(R.id.tv_fee).setOnClickListener((View v) -> clickListener.onItemClick(v, helper.getLayoutPosition()));

        // The colours are resolved through the context captured in onCreateViewHolder, so binding
        // relies on holders created by this adapter.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.tv_fee, R.drawable.shape_fee_checked)
                    .setTextColor(R.id.tv_fee, context.getResources().getColor(R.color.bg_white));
        }
        else {
            helper.setBackgroundRes(R.id.tv_fee, R.drawable.shape_fee)
                    .setTextColor(R.id.tv_fee, context.getResources().getColor(R.color.fee_check));
        }

        // "10000" shows as 1万元 and "自定义" shows as is. Any other string gets 元 appended, so "500"
        // shows as 500元.
        switch (item) {
            case "自定义":
                helper.setText(R.id.tv_fee, "自定义");
                break;
            case "10000":
                helper.setText(R.id.tv_fee, "1万元");
                break;
            default:
                helper.setText(R.id.tv_fee, item + "元");
                break;
        }
    }

    /**
     * This only stores the index. The highlight changes on the next bind, so a notify call is
     * needed afterwards.
     */
    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * postion is the layout position of the tapped chip.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int postion);
    }
}
