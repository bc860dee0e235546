/*
 * Binds BlogData to item_blog rows, showing a rounded cover, title, source, friendly time and
 * browse count. Tapping anywhere on the row opens ArticleDetailActivity for that blog's id.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;

import java.util.List;

public class BlogAdapter extends BaseQuickAdapter<BlogData, BaseViewHolder> {

    public BlogAdapter(List<BlogData> data) {
        super(R.layout.item_blog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlogData item) {
        ImageLoader.loadRoundedImage(mContext,item.files, helper.getView(R.id.iv_news));
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_source, item.sourceName)
                .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(item.creTime))
                .setText(R.id.tv_look,item.browseNum);
        // A new listener is set on every bind, so the lambda captures the item now in this
        // recycled row and not an earlier one. The id is passed as the "article_id" extra.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ArticleDetailActivity.class);
            intent.putExtra("article_id", item.id);
            mContext.startActivity(intent);
        });
    }
}
