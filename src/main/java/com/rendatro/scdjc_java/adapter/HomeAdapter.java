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

/**
 * Home page built from MulHomeData sections. Even types 2 to 10 are section headers sharing
 * layout_home_head. Each is followed by its content type, 3 to 11, with type 1 the top banner.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter
{

    public HomeAdapter(List data)
    {
        super(data);
        // Headers need separate keys despite the shared layout because convertHome picks the title
        // by itemType.
        addItemType(1, R.layout.layout_home_banner);
        addItemType(2, R.layout.layout_home_head);
        addItemType(3, R.layout.layout_home_puber);
        addItemType(4, R.layout.layout_home_head);
        addItemType(5, R.layout.layout_home_real);
        addItemType(6, R.layout.layout_home_head);
        addItemType(7, R.layout.layout_home_strategy);
        addItemType(8, R.layout.layout_home_head);
        addItemType(9, R.layout.layout_home_blog);
        addItemType(10, R.layout.layout_home_head);
        addItemType(11, R.layout.layout_home_feed1);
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
            case 1:
                Banner banner = helper.getView(R.id.banner);
                List<BannerData> bannerData = item.bannerData;
                // The click handler below indexes bannerData by page position, so this image list
                // must keep bannerData's order and length.
                List<String> image = Stream.of(bannerData).map(elem -> elem.imgPath).collect(Collectors.toList());
                // Pages auto-play, changing every 3000 ms.
                banner.setBannerStyle(1)
                        .setImageLoader(new GlideImageLoader())
                        .setImages(image)
                        .setBannerAnimation(Transformer.Accordion)
                        .isAutoPlay(true)
                        .setDelayTime(3000)
                        .setIndicatorGravity(6)
                        .start();
                banner.setOnBannerListener(position -> {
                    // Entries with an empty adPath ignore taps. Others open the web page with an
                    // empty title.
                    if (!TextUtils.isEmpty(bannerData.get(position).adPath))
                    {
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        intent.putExtra("web_url", bannerData.get(position).adPath);
                        intent.putExtra("web_title", "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_puber));
                break;
            case 3:
                List<PuberData> puberData = item.puberData;
                // A new pager adapter is built on every bind, so rebinding replaces the pages with
                // this item's list.
                PuberPagerAdapter puberAdapter = new PuberPagerAdapter(puberData);
                MyViewPager viewPager = helper.getView(R.id.vp_puber);
                viewPager.setAdapter(puberAdapter);
                break;
            case 4:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_real));
                break;
            case 5:
                List<RealData> realData = item.realData;
                RealTimePagerAdapter realAdapter = new RealTimePagerAdapter(realData);
                MyViewPager viewPager1 = helper.getView(R.id.vp_real);
                viewPager1.setAdapter(realAdapter);
                break;
            case 6:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_strategy));
                break;
            case 7:
                RecyclerView recycler = helper.getView(R.id.recycler);
                // Nested scrolling is off so the inner list leaves scroll gestures to the outer
                // home list. Fixed size tells it the content cannot change its size.
                recycler.setHasFixedSize(true);
                recycler.setNestedScrollingEnabled(false);
                recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recycler.setAdapter(new StrategyHorAdapter(item.strategyData));
                break;
            case 8:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_blog));
                break;
            case 9:
                // Same setup as the strategy row, but vertical.
                RecyclerView recycler2 = helper.getView(R.id.recycler);
                recycler2.setHasFixedSize(true);
                recycler2.setNestedScrollingEnabled(false);
                recycler2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recycler2.setAdapter(new BlogAdapter(item.blogData));
                break;
            case 10:
                helper.setText(R.id.tv_head_title, mContext.getString(R.string.home_head_feed));
                break;
            case 11:
                RecyclerView recycler3 = helper.getView(R.id.recycler);
                recycler3.setHasFixedSize(true);
                recycler3.setNestedScrollingEnabled(false);
                recycler3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                recycler3.setAdapter(new FeedAdapter(item.feedData));
                break;
        }
    }
}
