/*
 * Binds adviser search results: the avatar and name from tUser, the intro text, and a popularity
 * line built from aFans, so 120 gives "人气值:120".
 */
package com.rendatro.scdjc_java.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class PuberAdapter extends BaseQuickAdapter
{
    public PuberAdapter(List data)
    {
        super(R.layout.item_puber_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertPuber(helper, (PuberData) item);
    }

    protected void convertPuber(BaseViewHolder helper, final PuberData item)
    {
        ImageLoader.loadCircleImage(mContext, item.tUser.headImg, helper.getView(R.id.iv_puber));
        helper.setText(R.id.tv_name, item.tUser.uName)
                .setText(R.id.tv_content, item.intro)
                .setText(R.id.tv_popularity, "人气值:" + item.aFans);
    }
}
