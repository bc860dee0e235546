/*
 * Binds the news list: a banner row of featured articles and one row per article. The constructor
 * maps each itemType to a layout and convertArticle fills the row. Tapping a banner slide or an
 * article row opens ArticleDetailActivity with that article's id.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Intent;

import com.annimon.stream.Collectors;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.ArticleData;
import com.rendatro.scdjc_java.bean.MulArticleData;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.view.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.List;

public class NewsAdapter extends BaseMultiItemQuickAdapter
{

    public NewsAdapter(List data)
    {
        super(data);
        addItemType(MulArticleData.TYPE_BANNER, R.layout.layout_news_banner);
        addItemType(MulArticleData.TYPE_CONTENT, R.layout.layout_news_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertArticle(helper, (MulArticleData) item);
    }

    protected void convertArticle(BaseViewHolder helper, MulArticleData item)
    {
        switch (item.itemType)
        {
            case MulArticleData.TYPE_BANNER:
                Banner mBanner = helper.getView(R.id.mBanner);
                List<ArticleData> bannerData = item.bannerData;
                // Image and title lists are both mapped from bannerData in the same order. Slide n
                // therefore shows element n's image and title, and the click position indexes that
                // same article.
                List<String> image = com.annimon.stream.Stream.of(bannerData).map(elem -> elem.files).collect(Collectors.toList());
                List<String> titles = com.annimon.stream.Stream.of(bannerData).map(elem -> elem.title).collect(Collectors.toList());
                // setBannerTitles gives each slide a caption, and each slide shows for 3500 ms
                // during auto play. start() runs last so it uses these settings.
                mBanner.setBannerStyle(5)
                        .setImageLoader(new GlideImageLoader())
                        .setImages(image)
                        .setBannerTitles(titles)
                        .isAutoPlay(true)
                        .setDelayTime(3500)
                        .setIndicatorGravity(6)
                        .start();
                mBanner.setOnBannerListener(position -> {
                    ArticleData entity = bannerData.get(position);
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("article_id", entity.id);
                    mContext.startActivity(intent);
                });
                break;
            case MulArticleData.TYPE_CONTENT:
                // The article is held in a final local so the click listener below captures this
                // row's article. The listener is replaced on each bind, so a recycled row opens
                // its current article.
                final ArticleData entity = item.articleData;
                helper.setText(R.id.tv_title, entity.title)
                        .setText(R.id.tv_time, CommonUtils.formatFriendlyTime(entity.creTime))
                        .setText(R.id.tv_comment, entity.commentNum)
                        .setText(R.id.tv_look, entity.browseNum)
                        .setText(R.id.tv_intro, entity.articleIntro);
                // The thumbnail gets rounded corners rather than the circular crop used for
                // avatars.
                ImageLoader.loadRoundedImage(mContext, entity.files, helper.getView(R.id.iv_news_left));
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("article_id", entity.id);
                    mContext.startActivity(intent);
                });
                break;
        }
    }
}
