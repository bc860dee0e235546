/*
 * Binds a list of live updates; each row shows a friendly time, the text and the view count, and
 * focused entries use a different text colour.
 */
package com.rendatro.scdjc_java.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.LiveData;
import com.rendatro.scdjc_java.util.CommonUtils;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter
{
    public LiveAdapter(List data)
    {
        super(R.layout.item_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertLive(helper, (LiveData) item);
    }

    protected void convertLive(BaseViewHolder helper, LiveData item)
    {
        // The divider line is made invisible only on the first row, and setVisible keeps its space
        // instead of removing it. The else branch restores the line on rows recycled from position
        // 0.
        if (helper.getLayoutPosition() == 0)
            helper.setVisible(R.id.line, false);
        else
            helper.setVisible(R.id.line, true);

        helper.setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_look, item.browseNum);
        // An isFocus of 1 colours the content and time with feed_comment; any other value uses
        // text_un_color.
        if (item.isFocus == 1)
        {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.feed_comment))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.feed_comment));
        } else
        {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.text_un_color))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.text_un_color));
        }
    }
}
