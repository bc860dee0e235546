/*
 * Connects a HomeFragment to its inflated layout by looking up each view under the given root and
 * storing it in the fragment's fields. It also routes clicks from eight views to the fragment's
 * single onViewClicked handler. Clickable views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners. The constructor does all the binding, and unbind
 * undoes it. unbind may run only once.
 */
package com.rendatro.scdjc_java.module.home;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.rendatro.scdjc_java.view.TranslucentScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * This field and the other private view fields exist only so unbind can remove each click
   * listener. For tv_login, the same view is also stored in the fragment's tvLogin field.
   */
  private View tvLoginView;

  private View tvRechargeView;

  private View tvPuberMoreView;

  private View tvRealMoreView;

  private View tvStrategyMoreView;

  private View tvBlogMoreView;

  private View tvFeedMoreView;

  private View layoutHintSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vpPuber = Utils.findRequiredViewAsType(source, R.id.vp_puber, "field 'vpPuber'", MyViewPager.class);
    target.vpReal = Utils.findRequiredViewAsType(source, R.id.vp_real, "field 'vpReal'", MyViewPager.class);
    target.recyclerStrategy = Utils.findRequiredViewAsType(source, R.id.recycler_strategy, "field 'recyclerStrategy'", RecyclerView.class);
    target.recyclerBlog = Utils.findRequiredViewAsType(source, R.id.recycler_blog, "field 'recyclerBlog'", RecyclerView.class);
    target.recyclerFeed = Utils.findRequiredViewAsType(source, R.id.recycler_feed, "field 'recyclerFeed'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TranslucentScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The login view is looked up once as a plain View and then cast, so a single lookup serves
    // both the tvLogin field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The listeners are ButterKnife's debouncing ones, which drop a rapid repeat click. Every
    // clickable view here calls the same onViewClicked, so that method must tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vNews is kept as a plain View with no cast, so any view type under that id is accepted.
    target.vNews = Utils.findRequiredView(source, R.id.v_news, "field 'vNews'");
    target.mHomePoint = Utils.findRequiredViewAsType(source, R.id.pointLayout, "field 'mHomePoint'", LinearLayout.class);
    // The fragment has no field for this view. Its only reference is tvRechargeView, which is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_puber_more, "method 'onViewClicked'");
    tvPuberMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_more, "method 'onViewClicked'");
    tvRealMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy_more, "method 'onViewClicked'");
    tvStrategyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blog_more, "method 'onViewClicked'");
    tvBlogMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_more, "method 'onViewClicked'");
    tvFeedMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hint_search, "method 'onViewClicked'");
    layoutHintSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear its fields. A second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after its layout is gone.
    target.banner = null;
    target.vpPuber = null;
    target.vpReal = null;
    target.recyclerStrategy = null;
    target.recyclerBlog = null;
    target.recyclerFeed = null;
    target.toolbar = null;
    target.scrollView = null;
    target.smartRefreshLayout = null;
    target.tvLogin = null;
    target.vNews = null;
    target.mHomePoint = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment, from the
    // views.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvPuberMoreView.setOnClickListener(null);
    tvPuberMoreView = null;
    tvRealMoreView.setOnClickListener(null);
    tvRealMoreView = null;
    tvStrategyMoreView.setOnClickListener(null);
    tvStrategyMoreView = null;
    tvBlogMoreView.setOnClickListener(null);
    tvBlogMoreView = null;
    tvFeedMoreView.setOnClickListener(null);
    tvFeedMoreView = null;
    layoutHintSearchView.setOnClickListener(null);
    layoutHintSearchView = null;
  }
}
