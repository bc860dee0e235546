/*
 * Binds each SystemNewsData into an item_system_news row. The title goes into tv_type, creTime is
 * formatted by CommonUtils.formatFriendlyTime, and the content is shown as is. No child views are
 * registered for clicks.
 */
package com.rendatro.scdjc_java.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.SystemNewsData;
import com.rendatro.scdjc_java.util.CommonUtils;

import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<SystemNewsData, BaseViewHolder> {

    public SystemNewsAdapter(List<SystemNewsData> list) {
        super(R.layout.item_system_news, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNewsData item) {
        bindNewsData(helper, item);
    }

    protected void bindNewsData(BaseViewHolder helper, SystemNewsData item) {
        helper.setText(R.id.tv_type, item.title)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_content, item.content);
    }
}
