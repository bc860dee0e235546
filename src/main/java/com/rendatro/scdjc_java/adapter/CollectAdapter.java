/*
 * Binds CollectData to item_collect rows, with the title taken from intro and the time from
 * lookTime. The cover is hidden when files is empty. Whether headImg is empty decides between
 * showing the source as text and showing the author's name with an avatar.
 */
package com.rendatro.scdjc_java.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.CollectData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectData, BaseViewHolder> {

    public CollectAdapter(List<CollectData> data) {
        super(R.layout.item_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectData item) {
        // isEmpty is called on files and headImg, so both must be non-null strings. Each branch
        // sets visibility explicitly because a recycled row may carry the opposite state.
        if (item.files.isEmpty()) {
            helper.setGone(R.id.iv_collect, false);
        } else {
            helper.setGone(R.id.iv_collect, true);
            ImageLoader.loadRoundedImage(mContext, item.files, helper.getView(R.id.iv_collect));
        }
        if (item.headImg.isEmpty()) {  //头像为空就显示来源的文字信息，反之，显示人名和头像
            helper.setText(R.id.tv_source, item.source).setGone(R.id.iv_head, false);
        } else {
            helper.setText(R.id.tv_source, item.uName).setGone(R.id.iv_head, true);
            ImageLoader.loadCircleImage(mContext, item.headImg, helper.getView(R.id.iv_head));
        }
        helper.setText(R.id.tv_title, item.intro)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.lookTime));
    }
}
