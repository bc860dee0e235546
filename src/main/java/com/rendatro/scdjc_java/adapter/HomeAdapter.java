/*
 * Builds the home screen as one list of sections: a banner, then a header row and a content row
 * for each of advisers, real-time items, strategies, blogs and feeds. Each row's itemType picks
 * its layout in the constructor and its branch in convertHome. A content row does not hold a
 * single entry: it carries a whole list and hosts a nested pager or RecyclerView whose adapter is
 * created anew on every bind.
 */
package com.rendatro.scdjc_java.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.MulHomeData;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.view.GlideImageLoader;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter
{

    /**
     * All five header types reuse layout_home_head and differ only in the title string set during
     * binding.
     */
    public HomeAdapter(List data)
    {
        super(data);
        addItemType(MulHomeData.TYPE_BANNER, R.layout.layout_home_banner);
        addItemType(MulHomeData.TYPE_PUBER_HEAD, R.layout.layout_home_head);
        addItemType(MulHomeData.TYPE_PUBER_ITEM, R.layout.layout_home_puber);
        addItemType(MulHomeData.TYPE_REAL_HEAD, R.layout.layout_home_head);
        addItemType(MulHomeData.TYPE_REAL_ITEM, R.layout.layout_home_real);
        addItemType(MulHomeData.TYPE_STRATEGY_HEAD, R.layout.layout_home_head);
        addItemType(MulHomeData.TYPE_STRATEGY_ITEM, R.layout.layout_home_strategy);
        addItemType(MulHomeData.TYPE_BLOG_HEAD, R.layout.layout_home_head);
        addItemType(MulHomeData.TYPE_BLOG_ITEM, R.layout.layout_home_blog);
        addItemType(MulHomeData.TYPE_FEED_HEAD, R.layout.layout_home_head);
        addItemType(MulHomeData.TYPE_FEED_ITEM, R.layout.layout_home_feed1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        convertHome(helper, (MulHomeData) item);
    }

    protected void convertHome(BaseViewHolder helper, MulHomeData item)
    {
        switch (item.itemType)
        {
            case MulHomeData.TYPE_BANNER:
                Banner banner = helper.getView(R.id.banner);
                List<BannerData> bannerData = item.bannerData;
                // The image list is mapped from imgPath in the same order as bannerData, so the
                // position the banner reports on a click indexes the matching entry.
                List<String> image = Stream.of(bannerData).map(elem -> elem.imgPath).collect(Collectors.toList());
                // Each slide shows for 3000 ms during auto play, and start() is called last so it
                // runs with the settings above.
                banner.setBannerStyle(1)
                        .setImageLoader(new GlideImageLoader())
                        .setImages(image)
                        .setBannerAnimation(Transformer.Accordion)
                        .isAutoPlay(true)
                        .setDelayTime(3000)
                        .setIndicatorGravity(6)
                        .start();
                // A tap opens a web page only when the entry's adPath is non-empty, and passes an
                // empty title. Entries without an adPath ignore the tap.
                banner.setOnBannerListener(position -> {
                    if (!TextUtils.isEmpty(bannerData.get(position).adPath))
                    {
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        intent.putExtra("web_url", bannerData.get(position).adPath);
                        intent.putExtra("web_title", "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case MulHomeData.TYPE_PUBER_HEAD:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_puber));
                break;
            case MulHomeData.TYPE_PUBER_ITEM:
                // The adviser section's whole list goes to a pager adapter built for this bind;
                // binding a recycled row replaces the previous adapter.
                List<PuberData> puberData = item.puberData;
                PuberPagerAdapter puberAdapter = new PuberPagerAdapter(puberData);
                MyViewPager viewPager = helper.getView(R.id.vp_puber);
                viewPager.setAdapter(puberAdapter);
                break;
            case MulHomeData.TYPE_REAL_HEAD:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_real));
                break;
            case MulHomeData.TYPE_REAL_ITEM:
                List<RealData> realData = item.realData;
                RealTimePagerAdapter realAdapter = new RealTimePagerAdapter(realData);
                MyViewPager realViewPager = helper.getView(R.id.vp_real);
                realViewPager.setAdapter(realAdapter);
                break;
            case MulHomeData.TYPE_STRATEGY_HEAD:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_strategy));
                break;
            case MulHomeData.TYPE_STRATEGY_ITEM:
                // Nested scrolling is turned off so the inner horizontal list does not take scroll
                // events from the outer home list. A fixed size lets it skip re-measuring itself
                // when its contents change.
                RecyclerView recycler = helper.getView(R.id.recycler);
                recycler.setHasFixedSize(true);
                recycler.setNestedScrollingEnabled(false);
                recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recycler.setAdapter(new StrategyHorAdapter(item.strategyData));
                break;
            case MulHomeData.TYPE_BLOG_HEAD:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_blog));
                break;
            case MulHomeData.TYPE_BLOG_ITEM:
                // Uses the same setup as the strategy row but vertical, so blog entries stack
                // inside this single row rather than scrolling on their own.
                RecyclerView blogRecycler = helper.getView(R.id.recycler);
                blogRecycler.setHasFixedSize(true);
                blogRecycler.setNestedScrollingEnabled(false);
                blogRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                blogRecycler.setAdapter(new BlogAdapter(item.blogData));
                break;
            case MulHomeData.TYPE_FEED_HEAD:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_feed));
                break;
            case MulHomeData.TYPE_FEED_ITEM:
                // Feed entries reuse the vertical nested-list setup, and each bind creates a fresh
                // FeedAdapter over the row's feedData.
                RecyclerView feedRecycler = helper.getView(R.id.recycler);
                feedRecycler.setHasFixedSize(true);
                feedRecycler.setNestedScrollingEnabled(false);
                feedRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                feedRecycler.setAdapter(new FeedAdapter(item.feedData));
                break;
        }
    }
}
