/*
 * Fills MainTabActivity's nine tab-bar fields from the inflated layout and sends clicks on the
 * four tab containers to its onViewClicked handler. The container views are kept only here, not on
 * the activity, so unbind can detach their listeners. The constructor binds everything, and unbind
 * reverses it once.
 */
package com.rendatro.scdjc_java.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class MainTabActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind fail.
   */
  private MainTabActivity target;

  /**
   * This field and the three after it are held only so unbind can clear each container's listener.
   */
  private View llHomeView;

  private View llFeedView;

  private View llNewsView;

  private View llMyView;

  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvFeed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivFeed = Utils.findRequiredViewAsType(source, R.id.iv_feed, "field 'ivFeed'", ImageView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMyNews = Utils.findRequiredViewAsType(source, R.id.tv_my_news, "field 'tvMyNews'", TextView.class);
    // The click target is the whole tab container, not its icon or text. onViewClicked maps the
    // container id to a tab index.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    llHomeView = view;
    // The debouncing listener ignores a rapid second tap, so one tap makes at most one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed, "method 'onViewClicked'");
    llFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onViewClicked'");
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainTabActivity target = this.target;
    // The target is copied to a local before clearing, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvFeed = null;
    target.tvNews = null;
    target.tvMy = null;
    target.ivHome = null;
    target.ivFeed = null;
    target.ivNews = null;
    target.ivMy = null;
    target.tvMyNews = null;

    // Detaching the listeners frees the anonymous classes that capture the activity.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llFeedView.setOnClickListener(null);
    llFeedView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
  }
}
